/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/** The local player's walking and run energy (0 to 100). */
public class Movement
{
	public static void setDestination(WorldPoint destination)
	{
		Client.get().localPlayer.destination = destination;
		Client.get().record("walk to " + destination);
	}

	public static WorldPoint getDestination()
	{
		return Client.get().localPlayer.destination;
	}

	public static int getRunEnergy()
	{
		return Client.get().localPlayer.runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Client.get().localPlayer.runEnabled;
	}

	public static void toggleRun()
	{
		Client.get().localPlayer.runEnabled = !isRunEnabled();
		Client.get().record("run " + (isRunEnabled() ? "on" : "off"));
	}
}
