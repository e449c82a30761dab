/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A tile of the loaded scene, in tiles from the local player. */
public class LocalPoint
{
	private static final int SCENE_RADIUS = 8;
	private final int x;
	private final int y;

	private LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/** Null when the point lies outside the part of the scene that is drawn. */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint player = client.localPlayer.getWorldLocation();
		if (point == null || player.distanceTo(point) > SCENE_RADIUS)
		{
			return null;
		}
		return new LocalPoint(point.getX() - player.getX(), point.getY() - player.getY());
	}
}
