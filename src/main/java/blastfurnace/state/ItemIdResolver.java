package blastfurnace.state;

import net.runelite.api.ItemID;

/**
 * Finds an item's id from its name as ItemID spells it: "Adamantite bar" is ADAMANTITE_BAR.
 */
public final class ItemIdResolver {

	private ItemIdResolver() {
	}

	/**
	 * @return the id, or -1 for a name ItemID does not hold
	 */
	public static int resolve(String name) {
		try {
			return ItemID.class.getField(name.trim().toUpperCase().replace(' ', '_')).getInt(null);
		} catch (ReflectiveOperationException e) {
			return -1;
		}
	}
}
