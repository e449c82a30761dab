/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import lombok.Setter;

/** Text with a shadow; the position is the baseline's left end. */
@Setter
public class TextComponent implements LayoutableRenderableEntity
{
	private String text;
	private Point position = new Point();
	private Color color = Color.WHITE;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.setColor(Color.BLACK);
		graphics.drawString(text, position.x + 1, position.y + 1);
		graphics.setColor(color);
		graphics.drawString(text, position.x, position.y);
		return new Dimension(graphics.getFontMetrics().stringWidth(text), graphics.getFontMetrics().getHeight());
	}
}
