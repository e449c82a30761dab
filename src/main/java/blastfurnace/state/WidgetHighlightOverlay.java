/*
 * Boxes the interface widget that a WidgetClickTask points at. Each render reads the last step
 * from FurnaceManager and asks the client for the task's widget. It outlines the widget's bounds
 * in brand blue, fills them with the same colour at alpha constants[0], and draws the step name in
 * white, centred above the box. The overlay sits on the always-on-top layer, so the box shows over
 * interfaces.
 */
package blastfurnace.state;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetHighlightOverlay extends Overlay
{
    /**
     * Runs from the static block; the field has no initializer, so it keeps this array.
     */
    private static void initConstants() {
        constants = new int[2];
        WidgetHighlightOverlay.constants[0] = 0x95 ^ 0x81;
        WidgetHighlightOverlay.constants[1] = "  ".length();
    }
    
    @Override
    public Dimension render(final Graphics2D graphics) {
        final Step task = this.targetProvider.getLastStep();
        if (isNull(task)) {
            return null;
        }
        if (isFalse(task instanceof WidgetClickTask ? 1 : 0)) {
            return null;
        }
        // getWidget gives null while that interface is not loaded, and then nothing is drawn.
        final Widget widget = this.client.getWidget(((WidgetClickTask)task).getWidgetInfo());
        if (isNull(widget)) {
            return null;
        }
        final Color color = ColorScheme.BRAND_BLUE;
        final Rectangle bounds = widget.getBounds();
        graphics.setColor(color);
        graphics.draw(bounds);
        // The same hue with alpha from constants[0] tints the inside after the outline is stroked.
        graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), WidgetHighlightOverlay.constants[0]));
        graphics.fill(bounds);
        final TextComponent textComponent = new TextComponent();
        textComponent.setColor(Color.WHITE);
        textComponent.setText(task.getName());
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int textWidth = fontMetrics.stringWidth(task.getName());
        // The height is needed here because the label sits above the box rather than below it.
        final int textHeight = fontMetrics.getHeight();
        // constants[1] is 2; for bounds x 40, y 300, width 100, text width 60 and height 16, the
        // label goes to (40 + 50 - 30, 300 - 8) = (60, 292).
        textComponent.setPosition(new Point(bounds.x + bounds.width / WidgetHighlightOverlay.constants[1] - textWidth / WidgetHighlightOverlay.constants[1], bounds.y - textHeight / WidgetHighlightOverlay.constants[1]));
        textComponent.render(graphics);
        return null;
    }
    
    @Inject
    private FurnaceManager targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    @Inject
    private Client client;
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    static {
        initConstants();
    }
    
    WidgetHighlightOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
        // ALWAYS_ON_TOP draws above the interface layers, so the box is not hidden behind the
        // widget it marks.
        this.setLayer(OverlayLayer.ALWAYS_ON_TOP);
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
}
