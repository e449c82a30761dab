/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject
{
	private final int id;
	private final WorldPoint location;

	public TileObject(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(int action)
	{
		Client.get().record("object " + id + " action " + action);
	}
}
