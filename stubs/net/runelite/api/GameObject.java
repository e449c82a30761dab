/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import java.awt.Shape;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
	public GameObject(int id, WorldPoint location)
	{
		super(id, location);
	}

	/** The object's tile on the canvas, or null outside the scene. */
	public Shape getClickbox()
	{
		LocalPoint point = LocalPoint.fromWorld(Client.get(), getWorldLocation());
		return point == null ? null : Perspective.getCanvasTilePoly(Client.get(), point);
	}
}
