/*
 * Outlines an inventory item and labels it with the step name while the current step is an
 * ItemInteractTask. Each item render reads the last step from FurnaceManager. While the static
 * selectedItem is empty, it draws only for items whose id the task lists, and it stores the drawn
 * item there. Once an item is stored, later calls that pass the task check draw that stored item
 * instead of the one being rendered. The outline image comes from ItemManager, and the label is
 * centred above the item.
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
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryItemOutlineOverlay extends WidgetItemOverlay
{
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    /**
     * Limits rendering to inventory item widgets.
     */
    InventoryItemOutlineOverlay() {
        this.showOnInventory();
    }
    
    private static void initConstants() {
        constants = new int[3];
        InventoryItemOutlineOverlay.constants[0] = "  ".length();
        InventoryItemOutlineOverlay.constants[1] = " ".length();
        InventoryItemOutlineOverlay.constants[2] = (0x59 ^ 0x47) & ~(0xb3 ^ 0xad);
    }
    
    static {
        initConstants();
        // itemSelected starts as true, because constants[1] is the length of a one-character
        // string. constants and itemSelected are declared below this block without initializers;
        // adding one there would run after this block and replace these values.
        InventoryItemOutlineOverlay.itemSelected = (InventoryItemOutlineOverlay.constants[1] != 0);
    }
    
    @Override
    public void renderItemOverlay(final Graphics2D graphics, int itemId, WidgetItem widgetItem) {
        final Step task = this.targetProvider.getLastStep();
        // itemId is reassigned when an item is stored, so the lambda below captures this
        // effectively final copy instead.
        final int renderedItemId = itemId;
        if (isNull(task)) {
            return;
        }
        if (isFalse(task instanceof ItemInteractTask ? 1 : 0)) {
            return;
        }
        // Once an item was picked, keep outlining that one instead of the item being rendered
        if (isNotNull(InventoryItemOutlineOverlay.selectedItem)) {
            widgetItem = InventoryItemOutlineOverlay.selectedItem;
            // The id comes from the stored item's widget, so the outline matches the stored item
            // rather than the slot being rendered.
            itemId = widgetItem.getWidget().getItemId();
        }
        else {
            if (isTrue(Arrays.stream(((ItemInteractTask)task).getItemIds()).noneMatch(wantedId -> {
                int matches;
                if (isEqual(wantedId, renderedItemId)) {
                    matches = InventoryItemOutlineOverlay.constants[1];
                    if (((76 + 153 - 138 + 124 ^ 66 + 149 - 109 + 52) & (0x67 ^ 0x52 ^ (0xd7 ^ 0xab) ^ -" ".length()))
                            == "   ".length()) {
                        return ((0xc9 ^ 0x80 ^ (0x66 ^ 0x68)) & (0x45 ^ 0x70 ^ (0x36 ^ 0x44) ^ -" ".length()) & 1) != 0;
                    }
                }
                else {
                    matches = InventoryItemOutlineOverlay.constants[2];
                }
                // Only an equal id picks constants[1], whose low bit is set; when no listed id
                // equals the rendered one, noneMatch is true and nothing is drawn or stored.
                return (matches & 1) != 0;
            }) ? 1 : 0)) {
                return;
            }
        }
        // Assigned on every call that gets this far, so the first matching item drawn becomes the
        // one kept for later calls.
        InventoryItemOutlineOverlay.selectedItem = widgetItem;
        final Color color = ColorScheme.BRAND_ORANGE;
        final Rectangle bounds = widgetItem.getCanvasBounds();
        // The outline is built for the item's id and quantity in the given colour, and it is
        // placed at the top-left of the item's bounds.
        final BufferedImage outline = this.itemManager.getItemOutline(itemId, widgetItem.getQuantity(), color);
        final ImageComponent imageComponent = new ImageComponent(outline);
        imageComponent.setPreferredLocation(new Point(bounds.x, bounds.y));
        imageComponent.render(graphics);
        final TextComponent textComponent = new TextComponent();
        textComponent.setColor(color);
        textComponent.setText(task.getName());
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int textWidth = fontMetrics.stringWidth(task.getName());
        final int textHeight = fontMetrics.getHeight();
        // constants[0] is 2; for x 100, width 36, text width 40 and height 16, the label goes to
        // (98, y - 8), centred and half a line above.
        textComponent.setPosition(new Point(bounds.x + bounds.width / InventoryItemOutlineOverlay.constants[0] - textWidth / InventoryItemOutlineOverlay.constants[0], bounds.y - textHeight / InventoryItemOutlineOverlay.constants[0]));
        textComponent.render(graphics);
    }
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    @Inject
    private ItemManager itemManager;
    private static int[] constants;
    @Inject
    private FurnaceManager targetProvider;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    Client client;
    /**
     * Public and static, so one value is shared by all instances and can be read or set from other
     * classes; this class assigns it but never clears it.
     */
    public static WidgetItem selectedItem;
    public static boolean itemSelected;
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
}
