/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	/** Draws at the graphics' origin and returns the size used, or null for none. */
	Dimension render(Graphics2D graphics);
}
