/*
 * Base for the stages. It holds every step a trip can take, each a named task bound to an object
 * id, a tile, a widget or item ids, and leaves nextStep to choose among them from the controller's
 * state. The step fields are instance fields, so each stage builds its own step objects and
 * FurnaceManager's two stages never share one.
 */
package blastfurnace.state;

import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

/**
 * A way of running the furnace: nextStep picks which of these steps comes next.
 */
public abstract class FurnaceStage {

	private static final int BANK_CHEST = 26707;
	private static final int CONVEYOR_BELT = 9100;
	private static final int BAR_DISPENSER = 9092;
	private static final WorldPoint BANK_CHEST_TILE = new WorldPoint(1948, 4957, 0);
	/**
	 * Either coal bag id counts, because the withdraw, fill and empty steps each receive the whole
	 * array.
	 */
	private static final int[] COAL_BAGS = {12019, 24480};
	private static final int[] ICE_GLOVES = {1580, 27031};
	private static final int[] SMITHING_CAPES = {9795, 9796};
	private static final int MAX_CAPE = 13280;
	private static final int GOLDSMITH_GAUNTLETS = 776;

	/**
	 * Open and use target the same chest id and differ only by name. FurnaceManager's text filters
	 * match on that name, so renaming a step changes which task ends up running it.
	 */
	protected final Step openBankChest = new ObjectInteractTask("Open bank chest", BANK_CHEST);
	protected final Step walkToBankChest = new WalkTask("Walk to bank chest", BANK_CHEST_TILE);
	protected final Step useBankChest = new ObjectInteractTask("Use bank chest", BANK_CHEST);
	protected final Step withdrawCoalBag = new BankWithdrawTask("Withdraw coal bag", COAL_BAGS);
	protected final Step withdrawIceGloves = new BankWithdrawTask("Withdraw ice gloves", ICE_GLOVES);
	protected final Step equipIceGloves = new ItemInteractTask("Equip ice gloves", ICE_GLOVES);
	protected final Step withdrawMaxCape = new BankWithdrawTask("Withdraw max cape", MAX_CAPE);
	protected final Step equipMaxCape = new ItemInteractTask("Equip max cape", MAX_CAPE);
	protected final Step withdrawSmithingCape = new BankWithdrawTask("Withdraw smithing cape", SMITHING_CAPES);
	protected final Step equipSmithingCape = new ItemInteractTask("Equip smithing cape", SMITHING_CAPES);
	protected final Step withdrawGauntlets = new BankWithdrawTask("Withdraw goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Step equipGauntlets = new ItemInteractTask("Equip goldsmith gauntlets", GOLDSMITH_GAUNTLETS);
	protected final Step putOreOnBelt = new ObjectInteractTask("Put ore on conveyor belt", CONVEYOR_BELT);
	protected final Step emptyCoalBag = new ItemInteractTask("Empty coal bag", COAL_BAGS);
	protected final Step fillCoalBag = new ItemInteractTask("Fill coal bag", COAL_BAGS);
	protected final Step takeBars = new ObjectInteractTask("Take bars from dispenser", BAR_DISPENSER);
	protected final Step depositInventory = new WidgetClickTask("Deposit inventory", WidgetInfo.BANK_DEPOSIT_INVENTORY);
	protected final Step withdrawCoal = new BankWithdrawTask("Withdraw coal", ItemID.COAL);
	protected final Step withdrawGoldOre = new BankWithdrawTask("Withdraw gold ore", ItemID.GOLD_ORE);
	protected final Step withdrawAdamantiteOre = new BankWithdrawTask("Withdraw adamantite ore", ItemID.ADAMANTITE_ORE);

	/**
	 * FurnaceManager.nextStep calls this when no stamina dose is due and keeps the result as its
	 * last step. It must return a step for every state, since the tick loop runs whatever comes
	 * back.
	 */
	public abstract Step nextStep(BlastFurnaceController controller);

	/** The stage's name. */
	public abstract String describe();
}
