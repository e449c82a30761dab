/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.stream.IntStream;
import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.TileObject;

public class TileObjects
{
	/** The scene's object with any of the ids that lies nearest the local player, or null. */
	public static TileObject getNearest(int... ids)
	{
		Player player = Client.get().localPlayer;
		return Client.get().objects.stream()
			.filter(o -> IntStream.of(ids).anyMatch(id -> id == o.getId()))
			.min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(player.getWorldLocation())))
			.orElse(null);
	}
}
