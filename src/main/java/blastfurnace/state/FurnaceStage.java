package blastfurnace.state;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

/**
 * A way of running the furnace: createAction picks which of these steps comes next.
 */
public abstract class FurnaceStage {

	private static final int BANK_CHEST = 26707;
	private static final int CONVEYOR_BELT = 9100;
	private static final int BAR_DISPENSER = 9092;
	private static final WorldPoint BANK_CHEST_TILE = new WorldPoint(1948, 4957, 0);
	private static final int[] COAL_BAGS = {12019, 24480};
	private static final int[] ICE_GLOVES = {1580, 27031};
	private static final int[] SMITHING_CAPES = {9795, 9796};
	private static final int MAX_CAPE = 13280;
	private static final int GOLDSMITH_GAUNTLETS = 776;

	protected final Step furnaceWidgetTwo = new ObjectInteractTask("Open bank chest", BANK_CHEST);
	protected final Step furnaceWidgetOne = new WalkTask("Walk to bank chest", BANK_CHEST_TILE);
	protected final Step barInventoryCheck = new ObjectInteractTask("Use bank chest", BANK_CHEST);
	protected final Step oreWithdrawal = new BankWithdrawTask("Withdraw coal bag", COAL_BAGS);
	protected final Step oreDeposit = new BankWithdrawTask("Withdraw ice gloves", ICE_GLOVES);
	protected final Step furnaceWidgetFour = new ItemInteractTask("Equip ice gloves", ICE_GLOVES);
	protected final Step fuelBankAction = new BankWithdrawTask("Withdraw max cape", MAX_CAPE);
	protected final Step coalBankCheck = new ItemInteractTask("Equip max cape", MAX_CAPE);
	protected final Step oreBankAction = new BankWithdrawTask("Withdraw smithing cape", SMITHING_CAPES);
	protected final Step barBankCheck = new ItemInteractTask("Equip smithing cape", SMITHING_CAPES);
	protected final Step ingotDeposit = new BankWithdrawTask("Withdraw goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Step idleTask = new ItemInteractTask("Equip goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Step defaultAction = new ObjectInteractTask("Put ore on conveyor belt", CONVEYOR_BELT);
	protected final Step coalInventoryCheck = new ItemInteractTask("Empty coal bag", COAL_BAGS);
	protected final Step furnaceObject = new ItemInteractTask("Fill coal bag", COAL_BAGS);
	protected final Step furnaceWidgetThree = new ObjectInteractTask("Take bars from dispenser", BAR_DISPENSER);
	protected final Step oreDepositCheck = new WidgetClickTask("Deposit inventory", WidgetInfo.BANK_DEPOSIT_INVENTORY);
	protected final Step coalWithdrawal = new BankWithdrawTask("Withdraw coal", 453);
	protected final Step barWithdrawal = new BankWithdrawTask("Withdraw gold ore", 444);
	protected final Step fallbackAction = new BankWithdrawTask("Withdraw adamantite ore", 449);

	public abstract Step createAction(BlastFurnaceController controller);

	/** The stage's name. */
	public abstract String describe();
}
