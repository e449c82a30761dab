/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;

/** The bank: its items stay known while it is closed, as the client keeps them. */
public class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	public static boolean isOpen()
	{
		return Client.get().bankOpen;
	}

	public static Item getFirst(int... ids)
	{
		return Client.get().getItemContainer(InventoryID.BANK).first(ids);
	}

	public static int getCount(int... ids)
	{
		return Client.get().getItemContainer(InventoryID.BANK).count(ids);
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		Client.get().record("withdraw all " + id + " " + mode);
	}

	/** The inventory as it is shown beside the open bank: nothing while the bank is closed. */
	public static class Inventory
	{
		public static Item getFirst(int... ids)
		{
			return isOpen() ? net.unethicalite.api.items.Inventory.getFirst(ids) : null;
		}
	}
}
