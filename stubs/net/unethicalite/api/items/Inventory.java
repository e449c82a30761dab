/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class Inventory
{
	private static final int SLOTS = 28;

	private static ItemContainer container()
	{
		return Client.get().getItemContainer(InventoryID.INVENTORY);
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static Item getFirst(int... ids)
	{
		return container().first(ids);
	}

	public static int getCount(int... ids)
	{
		return container().count(ids);
	}

	public static int getFreeSlots()
	{
		return SLOTS - container().getItems().length;
	}
}
