/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/** A box that stacks its children from the top, inside its border. */
@Setter
public class PanelComponent implements LayoutableRenderableEntity
{
	private static final Color BACKGROUND = new Color(70, 61, 50, 156);

	@Getter
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Dimension preferredSize = new Dimension(129, 0);
	private Rectangle border = new Rectangle();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int width = preferredSize.width;
		int innerWidth = width - border.x - border.width;
		int lineHeight = graphics.getFontMetrics().getHeight() + 2;
		int height = Math.max(preferredSize.height, border.y + border.height + lineHeight * children.size());
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, width, height);
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			Graphics2D line = (Graphics2D) graphics.create(border.x, y, innerWidth, lineHeight);
			try
			{
				child.render(line);
			}
			finally
			{
				line.dispose();
			}
			y += lineHeight;
		}
		return new Dimension(width, height);
	}
}
