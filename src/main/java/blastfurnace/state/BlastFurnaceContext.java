/*
 * One injected singleton serves both the steps, as TaskContext, and the stages, as
 * BlastFurnaceController. Both therefore see the same coal bag tracker, varbit counter,
 * conditions, bank, inventory and equipment objects. It only hands these objects out and keeps no
 * state of its own.
 */
package blastfurnace.state;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;

/**
 * Serves the steps as their context and the stages as their controller.
 */
@Singleton
public class BlastFurnaceContext implements TaskContext, BlastFurnaceController {

	/**
	 * Gold bar is the only bar in this set. RunEnergyEstimator checks membership here to choose
	 * the two-leg trip shape over the three-leg one.
	 */
	private static final Set<Integer> SINGLE_ORE_BARS = Set.of(ItemID.GOLD_BAR);

	@Inject
	private CoalBagTracker tracker;
	@Inject
	private VarbitCounter varbitCounter;
	@Inject
	private BlastFurnaceConditions conditions;
	@Inject
	private BankState bankState;
	@Inject
	private InventorySnapshot inventory;
	@Inject
	private EquipmentChecker equipment;

	@Override
	public CoalBagTracker getTracker() {
		return tracker;
	}

	@Override
	public VarbitCounter getVarbitCounter() {
		return varbitCounter;
	}

	@Override
	public BlastFurnaceConditions getConditions() {
		return conditions;
	}

	@Override
	public Player getPlayer() {
		// Looked up on every call rather than stored, so it always reflects the current local
		// player.
		return Players.getLocal();
	}

	@Override
	public BankState getBankState() {
		return bankState;
	}

	@Override
	public InventorySnapshot getInventory() {
		return inventory;
	}

	@Override
	public EquipmentChecker getEquipment() {
		return equipment;
	}

	@Override
	public Set<Integer> getSingleOreBars() {
		return SINGLE_ORE_BARS;
	}
}
