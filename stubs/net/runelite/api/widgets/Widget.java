/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api.widgets;

import java.awt.Rectangle;
import net.runelite.api.Client;

public class Widget
{
	private final String name;
	private final int itemId;
	private final Rectangle bounds;

	public Widget(String name, int itemId, Rectangle bounds)
	{
		this.name = name;
		this.itemId = itemId;
		this.bounds = bounds;
	}

	public int getItemId()
	{
		return itemId;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public void interact(int action)
	{
		Client.get().record("widget " + name + " action " + action);
	}
}
