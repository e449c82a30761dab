/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api.widgets;

import java.awt.Rectangle;

/** An item drawn in an inventory or bank slot. */
public class WidgetItem
{
	private final Widget widget;
	private final int quantity;

	public WidgetItem(Widget widget, int quantity)
	{
		this.widget = widget;
		this.quantity = quantity;
	}

	public Widget getWidget()
	{
		return widget;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public Rectangle getCanvasBounds()
	{
		return widget.getBounds();
	}
}
