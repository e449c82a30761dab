/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Getter;
import net.runelite.api.widgets.WidgetItem;

/** The host calls renderItemOverlay for each item shown in the inventory or bank it asks for. */
@Getter
public abstract class WidgetItemOverlay extends Overlay
{
	private boolean shownOnInventory;
	private boolean shownOnBank;

	protected WidgetItemOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem);

	protected void showOnInventory()
	{
		shownOnInventory = true;
	}

	protected void showOnBank()
	{
		shownOnBank = true;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		return null;
	}
}
