package blastfurnace.state;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class WidgetClickTask
        extends Step {
    private final WidgetInfo widgetInfo;

    public WidgetClickTask(String taskName, WidgetInfo pWidgetInfo) {
        super(taskName);
        widgetInfo = pWidgetInfo;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    @Override
    public boolean execute(TaskContext context) {
        Widget widget = Widgets.get(this.widgetInfo);
        if (widget == null)
            return false;
        widget.interact(0);
        return true;
    }
}
