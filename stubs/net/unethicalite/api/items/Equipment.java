/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;

/** The items the player wears. */
public class Equipment
{
	public static boolean contains(int... ids)
	{
		return getCount(ids) > 0;
	}

	public static int getCount(int... ids)
	{
		return Client.get().getItemContainer(InventoryID.EQUIPMENT).count(ids);
	}
}
