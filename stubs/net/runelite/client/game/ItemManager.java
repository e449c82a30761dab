/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.inject.Singleton;

/** Draws an item's outline; the stand-in has no item sprites, so it outlines the slot. */
@Singleton
public class ItemManager
{
	public static final int SLOT_WIDTH = 36;
	public static final int SLOT_HEIGHT = 32;

	public BufferedImage getItemOutline(int itemId, int quantity, Color color)
	{
		BufferedImage image = new BufferedImage(SLOT_WIDTH, SLOT_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(color);
		graphics.drawRect(0, 0, SLOT_WIDTH - 1, SLOT_HEIGHT - 1);
		graphics.drawRect(1, 1, SLOT_WIDTH - 3, SLOT_HEIGHT - 3);
		graphics.dispose();
		return image;
	}
}
