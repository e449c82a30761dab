/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets
{
	public static Widget get(WidgetInfo info)
	{
		return Client.get().getWidget(info);
	}
}
