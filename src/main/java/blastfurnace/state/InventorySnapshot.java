/*
 * Reads the client's inventory container and compares it with a saved copy of its items.
 * loadContainer runs before each live query and keeps the last non-null container, so callers see
 * the previous inventory when the client returns none. snapshot stores a clone of the items, and
 * getDelta later subtracts the snapshot's quantity of an id from its live count. Slot counts start
 * from 28 and go down once per occupied slot. reset drops both the container and the saved items.
 */
package blastfurnace.state;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class InventorySnapshot
{
	private ItemContainer container;
	private static int[] constants;
	@Inject
	private Client client;
	private Item[] items;

	/**
	 * The saved items start as an empty array, so getSnapshotQuantity returns 0 for every id until
	 * snapshot has run.
	 */
	public InventorySnapshot()
	{
		this.items = new Item[InventorySnapshot.constants[0]];
	}

	public void reset()
	{
		this.container = null;
		this.items = new Item[InventorySnapshot.constants[0]];
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	static
	{
		initConstants();
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	/**
	 * The clone keeps later changes to the client's array out of the saved copy. If no container
	 * has ever been loaded, the previous items stay.
	 */
	public void snapshot()
	{
		this.loadContainer();
		if (isNonNull(this.container))
		{
			this.items = this.container.getItems().clone();
		}
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	/**
	 * Counts down from 28 once per slot with a positive quantity, so 20 filled slots leave 8. It
	 * reads the container field, so at least one load must have succeeded since the last reset.
	 */
	public int countFreeSlots()
	{
		this.loadContainer();
		int n = InventorySnapshot.constants[2];
		final Item[] items = this.container.getItems();
		final int length = items.length;
		int i = InventorySnapshot.constants[0];
		while (isLessThan(i, length))
		{
			if (isPositive(items[i].getQuantity()))
			{
				--n;
			}
			++i;
			if ("  ".length() == 0)
			{
				return ((0x35 ^ 0xA ^ (0x82 ^ 0xB2)) & (4 ^ 0x4C ^ (0xBB ^ 0xB3) ^ -" ".length()));
			}
		}
		return n;
	}

	/**
	 * A null result from the client leaves the previous container in place rather than clearing
	 * it.
	 */
	private void loadContainer()
	{
		final ItemContainer itemContainer = this.client.getItemContainer(InventoryID.INVENTORY);
		if (isNonNull(itemContainer))
		{
			this.container = itemContainer;
		}
	}

	/**
	 * Works like countFreeSlots, but a slot counts as occupied only when its id is outside the
	 * twelve listed ids and its quantity is positive. For example, 5 slots of listed ids and 3 of
	 * other items give 28 - 3 = 25.
	 */
	public int countOtherItems()
	{
		this.loadContainer();
		int n = InventorySnapshot.constants[2];
		// The twelve ids go into indexes 0 to 11 of this array, with the indexes themselves taken
		// from the constants table.
		final int[] array = new int[InventorySnapshot.constants[3]];
		array[InventorySnapshot.constants[0]] = InventorySnapshot.constants[4];
		array[InventorySnapshot.constants[1]] = InventorySnapshot.constants[5];
		array[InventorySnapshot.constants[6]] = InventorySnapshot.constants[7];
		array[InventorySnapshot.constants[8]] = InventorySnapshot.constants[9];
		array[InventorySnapshot.constants[10]] = InventorySnapshot.constants[11];
		array[InventorySnapshot.constants[12]] = InventorySnapshot.constants[13];
		array[InventorySnapshot.constants[14]] = InventorySnapshot.constants[15];
		array[InventorySnapshot.constants[16]] = InventorySnapshot.constants[17];
		array[InventorySnapshot.constants[18]] = InventorySnapshot.constants[19];
		array[InventorySnapshot.constants[20]] = InventorySnapshot.constants[21];
		array[InventorySnapshot.constants[22]] = InventorySnapshot.constants[23];
		array[InventorySnapshot.constants[24]] = InventorySnapshot.constants[25];
		final int[] ids = array;
		final Item[] items = this.container.getItems();
		final int length = items.length;
		int i = InventorySnapshot.constants[0];
		while (isLessThan(i, length))
		{
			final Item item = items[i];
			// noneMatch is true when the slot's id equals none of the listed ids.
			if (isNonZero(IntStream.of(ids).noneMatch(n2 -> {
				final int length2;
				if (isEqual(n2, item.getId()))
				{
					length2 = InventorySnapshot.constants[1];
					if ((0x28 ^ 0x2C) <= "  ".length())
					{
						return ((0x93 ^ 0xC6) & ~(0x3A ^ 0x6F) ^ "   ".length()) != 0x0;
					}
				}
				else
				{
					length2 = InventorySnapshot.constants[0];
				}
				return (length2 & 0x1) != 0x0;
			}) ? 1 : 0) && isPositive(item.getQuantity()))
			{
				--n;
			}
			++i;
			if (-(0x1B ^ 0x5B) >= 0)
			{
				return (0x49 ^ 0x1B) & ~(0xB5 ^ 0xE7);
			}
		}
		return n;
	}

	public boolean hasFreeSlots()
	{
		int n;
		if (isPositive(this.countFreeSlots()))
		{
			n = InventorySnapshot.constants[1];
		}
		else
		{
			n = InventorySnapshot.constants[0];
		}
		return (n & 0x1) != 0x0;
	}

	/**
	 * True for any change in either direction, gained or lost, relative to the snapshot.
	 */
	public boolean hasChanged(final int n)
	{
		int n2;
		if (isNonZero(this.getDelta(n)))
		{
			n2 = InventorySnapshot.constants[1];
			if (-" ".length() > 0)
			{
				return ((160 + 212 - 160 + 10 ^ 77 + 114 - 150 + 134) & (0x0 ^ 0x81 ^ (0x1B ^ 0x3B) ^ -" ".length())) != 0x0;
			}
		}
		else
		{
			n2 = InventorySnapshot.constants[0];
		}
		return (n2 & 0x1) != 0x0;
	}

	/**
	 * Sums container.count for each id, so a repeated id is counted twice.
	 */
	public int countItems(final int... array)
	{
		this.loadContainer();
		int n = InventorySnapshot.constants[0];
		final int length = array.length;
		int i = InventorySnapshot.constants[0];
		while (isLessThan(i, length))
		{
			final int n2 = array[i];
			n += this.container.count(n2);
			++i;
			if (-"   ".length() > 0)
			{
				return (0x8A ^ 0xB5) & ~(0xDF ^ 0xA8);
			}
		}
		return n;
	}

	public boolean containsAny(final int... array)
	{
		int n;
		if (isPositive(this.countItems(array)))
		{
			n = InventorySnapshot.constants[1];
		}
		else
		{
			n = InventorySnapshot.constants[0];
		}
		return (n & 0x1) != 0x0;
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	/**
	 * Positive when the live inventory holds more of the id than the snapshot (13 now against 10
	 * saved gives 3), and negative when some were removed.
	 */
	public int getDelta(final int n)
	{
		final int[] ids = new int[InventorySnapshot.constants[1]];
		ids[InventorySnapshot.constants[0]] = n;
		return this.countItems(ids) - this.getSnapshotQuantity(n);
	}

	private static void initConstants()
	{
		(InventorySnapshot.constants = new int[26])[0] = 0;
		InventorySnapshot.constants[1] = " ".length();
		// inventory slot count
		InventorySnapshot.constants[2] = 28;
		InventorySnapshot.constants[3] = 12;
		// item ids that countOtherItems does not count as occupied slots
		InventorySnapshot.constants[4] = 2351;
		InventorySnapshot.constants[5] = 2359;
		InventorySnapshot.constants[6] = 2;
		InventorySnapshot.constants[7] = 2361;
		InventorySnapshot.constants[8] = "   ".length();
		InventorySnapshot.constants[9] = 2363;
		InventorySnapshot.constants[10] = 4;
		InventorySnapshot.constants[11] = 2357;
		InventorySnapshot.constants[12] = 5;
		InventorySnapshot.constants[13] = 2353;
		InventorySnapshot.constants[14] = 6;
		InventorySnapshot.constants[15] = 440;
		InventorySnapshot.constants[16] = 7;
		InventorySnapshot.constants[17] = 447;
		InventorySnapshot.constants[18] = 8;
		InventorySnapshot.constants[19] = 449;
		InventorySnapshot.constants[20] = 9;
		InventorySnapshot.constants[21] = 451;
		InventorySnapshot.constants[22] = 10;
		InventorySnapshot.constants[23] = 444;
		InventorySnapshot.constants[24] = 11;
		InventorySnapshot.constants[25] = 453;
	}

	private int getSnapshotQuantity(final int n)
	{
		// Sums every slot with the id, as countItems does; an id absent from the snapshot gives 0.
		return Arrays.stream(this.items).filter(item -> {
			final int length;
			if (isEqual(item.getId(), n))
			{
				length = InventorySnapshot.constants[1];
				if (-" ".length() == "   ".length())
				{
					return ((0x69 ^ 0x35) & ~(0xD4 ^ 0xA1) & (0xBD ^ 0x91 ^ (0x3D ^ 0x2D) ^ -" ".length())) != 0x0;
				}
			}
			else
			{
				length = InventorySnapshot.constants[0];
			}
			return (length & 0x1) != 0x0;
		}).mapToInt(Item::getQuantity).sum();
	}

	private static boolean isNonNull(final Object o)
	{
		return o != null;
	}
}
