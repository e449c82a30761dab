/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class ItemContainer
{
	private Item[] items = new Item[0];

	public Item[] getItems()
	{
		return items;
	}

	public void setItems(Item... items)
	{
		this.items = items;
	}

	/** The summed quantity of the items with any of the ids. */
	public int count(int... ids)
	{
		return withIds(ids).mapToInt(Item::getQuantity).sum();
	}

	/** The first item with any of the ids, or null. */
	public Item first(int... ids)
	{
		return withIds(ids).findFirst().orElse(null);
	}

	private Stream<Item> withIds(int... ids)
	{
		return Arrays.stream(items).filter(i -> IntStream.of(ids).anyMatch(id -> id == i.getId()));
	}
}
