/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color BRAND_BLUE = new Color(25, 194, 255);
	public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
}
