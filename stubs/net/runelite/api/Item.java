/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Item
{
	private final int id;
	private final int quantity;
	private final String[] actions;

	public Item(int id, int quantity, String... actions)
	{
		this.id = id;
		this.quantity = quantity;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public boolean hasAction(String action)
	{
		return Arrays.asList(actions).contains(action);
	}

	public void interact(String... action)
	{
		Client.get().record("item " + id + " " + Arrays.stream(action).map(a -> a == null ? "null" : "'" + a + "'").collect(Collectors.toList()));
	}
}
