/*
 * Draws an outline and a label on bank items while the current step is a withdrawal. On each item
 * render it asks the injected FurnaceManager for the last step. It returns unless that step is a
 * BankWithdrawTask that lists the rendered item id. It then strokes the item's canvas bounds in
 * brand orange and centres the step name just above them. Nothing is drawn when there is no step,
 * so no state is kept between frames.
 */
package blastfurnace.state;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class BankTargetHighlightOverlay extends WidgetItemOverlay
{
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    /**
     * Runs from the static block, so the array exists before any render call; the field declared
     * below has no initializer and so keeps this array.
     */
    private static void initConstants() {
        constants = new int[3];
        BankTargetHighlightOverlay.constants[0] = "  ".length();
        BankTargetHighlightOverlay.constants[1] = " ".length();
        BankTargetHighlightOverlay.constants[2] = (0x9a ^ 0x8d) & ~(6 ^ 0x11);
    }
    
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    Client client;
    private static int[] constants;
    @Inject
    private ItemManager itemManager;
    @Inject
    private FurnaceManager targetProvider;
    
    @Override
    public void renderItemOverlay(final Graphics2D graphics, final int itemId, final WidgetItem widgetItem) {
        // Read again on every item render, so the highlight follows step changes without this
        // class storing anything.
        final Step task = this.targetProvider.getLastStep();
        if (isNull(task)) {
            return;
        }
        if (isFalse(task instanceof BankWithdrawTask ? 1 : 0)) {
            return;
        }
        // Only highlight bank items the current task wants to withdraw
        if (isTrue(Arrays.stream(((BankWithdrawTask)task).getItemIds()).noneMatch(wantedId -> {
            // An equal id picks constants[1], the length of a one-character string, whose low bit
            // is set, so it counts as a match; noneMatch is true, and the method exits, only when
            // no wanted id picks that branch.
            int matches;
            if (isEqual(wantedId, itemId)) {
                matches = BankTargetHighlightOverlay.constants[1];
                if (-" ".length() > -" ".length()) {
                    return ((0x13 ^ 0x56) & ~(0xce ^ 0x8b) & 1) != 0;
                }
            }
            else {
                matches = BankTargetHighlightOverlay.constants[2];
            }
            return (matches & 1) != 0;
        }) ? 1 : 0)) {
            return;
        }
        final Color color = ColorScheme.BRAND_ORANGE;
        final Rectangle bounds = widgetItem.getCanvasBounds();
        graphics.setColor(color);
        graphics.draw(bounds);
        final TextComponent textComponent = new TextComponent();
        textComponent.setColor(color);
        textComponent.setText(task.getName());
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int textWidth = fontMetrics.stringWidth(task.getName());
        final int textHeight = fontMetrics.getHeight();
        // constants[0] is the length of a two-space string, 2, so the x term centres the text over
        // the item and the y term raises it by half a line; for x 100, width 36, text width 40 and
        // height 16 the label goes to (98, y - 8).
        textComponent.setPosition(new Point(bounds.x + bounds.width / BankTargetHighlightOverlay.constants[0] - textWidth / BankTargetHighlightOverlay.constants[0], bounds.y - textHeight / BankTargetHighlightOverlay.constants[0]));
        textComponent.render(graphics);
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    /**
     * Limits the overlay to bank item widgets, so renderItemOverlay is only called for items shown
     * in the bank; the constructor is package-private and the instance comes from injection.
     */
    BankTargetHighlightOverlay() {
        this.showOnBank();
    }
    
    static {
        initConstants();
    }
}
