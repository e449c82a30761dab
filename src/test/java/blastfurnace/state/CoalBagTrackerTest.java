/*
 * Checks how CoalBagTracker's fill and empty syncs change its estimate, both at the open bank and
 * away from it.
 */
package blastfurnace.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class CoalBagTrackerTest {

	private final Client client = new Client();
	private final CoalBagTracker tracker = new CoalBagTracker();

	private void carry(Item... items) {
		client.containers.get(InventoryID.INVENTORY).setItems(items);
	}

	@Test
	void atTheOpenBankAFillMakesItFullAndAnEmptyMakesItEmpty() {
		client.bankOpen = true;
		tracker.syncBank();
		assertTrue(tracker.isFull());
		// 27 is the capacity when none has been set.
		assertEquals(27, tracker.getCount());
		tracker.syncInventory();
		assertTrue(tracker.isEmpty());
	}

	@Test
	void awayFromTheBankAFillAddsTheCoalCarriedUpToTheCapacity() {
		tracker.setCount(20);
		carry(new Item(453, 1), new Item(453, 1), new Item(12019, 1));
		tracker.syncBank();
		// 20 plus the two coal carried makes 22; the bag item itself adds nothing.
		assertEquals(22, tracker.getCount());
		assertFalse(tracker.isFull());
		carry(new Item(453, 10));
		tracker.syncBank();
		// 22 plus 10 would be 32, so the count is capped at the capacity of 27.
		assertEquals(27, tracker.getCount());
	}

	@Test
	void awayFromTheBankAnEmptyTakesOutWhatTheFreeSlotsHold() {
		tracker.setCapacity(36);
		tracker.setCount(36);
		carry(new Item(12019, 1), new Item(449, 1), new Item(449, 1));
		tracker.syncInventory();
		// Three items take 3 of the 28 slots, so the empty moves 25 coal and leaves 36 - 25 = 11.
		assertEquals(11, tracker.getCount());
		tracker.syncInventory();
		assertEquals(0, tracker.getCount());
		assertTrue(tracker.isEmpty());
	}
}
