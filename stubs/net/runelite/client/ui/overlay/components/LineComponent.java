/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import lombok.Builder;

/** Text on the left of the panel's width and text on its right. */
@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int width = graphics.getClipBounds() == null ? 0 : graphics.getClipBounds().width;
		int height = graphics.getFontMetrics().getHeight();
		TextComponent leftText = new TextComponent();
		leftText.setText(left);
		leftText.setPosition(new Point(0, height));
		leftText.render(graphics);
		TextComponent rightText = new TextComponent();
		rightText.setText(right);
		rightText.setColor(Color.WHITE);
		rightText.setPosition(new Point(width - graphics.getFontMetrics().stringWidth(right), height));
		rightText.render(graphics);
		return new Dimension(width, height);
	}
}
