/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Builder;

/** A line of text centred in the panel's width. */
@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	@Builder.Default
	private final Color color = Color.WHITE;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int width = graphics.getClipBounds() == null ? 0 : graphics.getClipBounds().width;
		int height = graphics.getFontMetrics().getHeight();
		TextComponent line = new TextComponent();
		line.setText(text);
		line.setColor(color);
		line.setPosition(new java.awt.Point((width - graphics.getFontMetrics().stringWidth(text)) / 2, height));
		line.render(graphics);
		return new Dimension(width, height);
	}
}
