/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay;

import lombok.Getter;
import lombok.Setter;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;

/** Something the host draws over the game each frame. */
@Getter
@Setter
public abstract class Overlay implements LayoutableRenderableEntity
{
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

	protected Overlay()
	{
	}

	protected Overlay(Plugin plugin)
	{
	}
}
