/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
	public WorldPoint location = new WorldPoint(0, 0, 0);
	public boolean moving;
	public boolean idle = true;
	public int runEnergy;
	public boolean runEnabled;
	public WorldPoint destination;

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isIdle()
	{
		return idle;
	}
}
