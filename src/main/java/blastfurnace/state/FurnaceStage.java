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

	protected final Task2 furnaceWidgetTwo = new ObjectInteractTask("Open bank chest", BANK_CHEST);
	protected final Task2 furnaceWidgetOne = new WalkTask("Walk to bank chest", BANK_CHEST_TILE);
	protected final Task2 barInventoryCheck = new ObjectInteractTask("Use bank chest", BANK_CHEST);
	protected final Task2 oreWithdrawal = new BankWithdrawTask("Withdraw coal bag", COAL_BAGS);
	protected final Task2 oreDeposit = new BankWithdrawTask("Withdraw ice gloves", ICE_GLOVES);
	protected final Task2 furnaceWidgetFour = new ItemInteractTask("Equip ice gloves", ICE_GLOVES);
	protected final Task2 fuelBankAction = new BankWithdrawTask("Withdraw max cape", MAX_CAPE);
	protected final Task2 coalBankCheck = new ItemInteractTask("Equip max cape", MAX_CAPE);
	protected final Task2 oreBankAction = new BankWithdrawTask("Withdraw smithing cape", SMITHING_CAPES);
	protected final Task2 barBankCheck = new ItemInteractTask("Equip smithing cape", SMITHING_CAPES);
	protected final Task2 ingotDeposit = new BankWithdrawTask("Withdraw goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Task2 idleTask = new ItemInteractTask("Equip goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Task2 defaultAction = new ObjectInteractTask("Put ore on conveyor belt", CONVEYOR_BELT);
	protected final Task2 coalInventoryCheck = new ItemInteractTask("Empty coal bag", COAL_BAGS);
	protected final Task2 furnaceObject = new ItemInteractTask("Fill coal bag", COAL_BAGS);
	protected final Task2 furnaceWidgetThree = new ObjectInteractTask("Take bars from dispenser", BAR_DISPENSER);
	protected final Task2 oreDepositCheck = new WidgetClickTask("Deposit inventory", WidgetInfo.BANK_DEPOSIT_INVENTORY);
	protected final Task2 coalWithdrawal = new BankWithdrawTask("Withdraw coal", 453);
	protected final Task2 barWithdrawal = new BankWithdrawTask("Withdraw gold ore", 444);
	protected final Task2 fallbackAction = new BankWithdrawTask("Withdraw adamantite ore", 449);

	public abstract Task2 createAction(BlastFurnaceController controller);

	/** The stage's name. */
	public abstract String describe();
}
