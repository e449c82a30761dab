/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.Player;

public class Players
{
	public static Player getLocal()
	{
		return Client.get().localPlayer;
	}
}
