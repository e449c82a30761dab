/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.widgets;

import net.runelite.api.Client;

/** The dialog that asks how many items to make or take. */
public class Production
{
	public static boolean isOpen()
	{
		return Client.get().productionOpen;
	}

	public static void choosePreviousOption()
	{
		Client.get().record("production: previous option");
	}
}
