/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public class Rand
{
	/** A random number from min to max, max left out. */
	public static int nextInt(int min, int max)
	{
		return ThreadLocalRandom.current().nextInt(min, max);
	}
}
