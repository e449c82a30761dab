package blastfurnace.state;

import com.google.inject.ImplementedBy;

import java.util.Set;

import net.runelite.api.Player;

/**
 * The game state a stage reads to choose the next step.
 */
@ImplementedBy(BlastFurnaceContext.class)
public interface BlastFurnaceController {

	VarbitCounter getVarbitCounter();

	BlastFurnaceConditions getConditions();

	Player getPlayer();

	BankState getBankState();

	InventorySnapshot getInventory();

	EquipmentChecker getEquipment();

	CoalBagTracker getTracker();

	/** Bars made from one kind of ore alone, so a trip withdraws only that ore. */
	Set<Integer> getSingleOreBars();
}
