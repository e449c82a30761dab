/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE,
	ALWAYS_ON_TOP
}
