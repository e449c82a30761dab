/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import java.awt.Polygon;
import java.awt.Rectangle;
import net.runelite.api.coords.LocalPoint;

/** A top-down view of the scene, the local player in the middle of the game view. */
public class Perspective
{
	public static final int TILE_SIZE = 32;
	public static final int CENTER_X = 260;
	public static final int CENTER_Y = 171;
	/** The game view on the canvas; a tile wholly outside it is off screen and has no polygon. */
	public static final Rectangle GAME_VIEW = new Rectangle(4, 4, 512, 334);

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = CENTER_X + point.getX() * TILE_SIZE - TILE_SIZE / 2;
		int y = CENTER_Y - point.getY() * TILE_SIZE - TILE_SIZE / 2;
		Polygon tile = new Polygon(new int[]{x, x + TILE_SIZE, x + TILE_SIZE, x}, new int[]{y, y, y + TILE_SIZE, y + TILE_SIZE}, 4);
		return tile.intersects(GAME_VIEW) ? tile : null;
	}
}
