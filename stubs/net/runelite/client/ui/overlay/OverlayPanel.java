/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay that fills its panel on each frame; the panel is emptied once drawn. */
public abstract class OverlayPanel extends Overlay
{
	protected final PanelComponent panelComponent = new PanelComponent();

	protected OverlayPanel(Plugin plugin)
	{
		super(plugin);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		try
		{
			return panelComponent.render(graphics);
		}
		finally
		{
			panelComponent.getChildren().clear();
		}
	}
}
