/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class ImageComponent implements LayoutableRenderableEntity
{
	private final BufferedImage image;
	@Setter
	private Point preferredLocation = new Point();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.drawImage(image, preferredLocation.x, preferredLocation.y, null);
		return new Dimension(image.getWidth(), image.getHeight());
	}
}
