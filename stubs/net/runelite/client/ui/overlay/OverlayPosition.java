/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	/** Drawn where the overlay puts it on the canvas. */
	DYNAMIC,
	/** Drawn in the top left corner of the game view. */
	TOP_LEFT
}
