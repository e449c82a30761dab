/*
 * Draws a number beside certain inventory items. On each item render it returns unless the item id
 * is one of four ids from the constants table. Otherwise it writes the count held by the injected
 * BlastFurnaceController's tracker near the item's top-left corner in brand orange. The count is
 * read on every render, so the label follows the tracker with no state kept here.
 */
package blastfurnace.state;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay
{
    /**
     * Limits rendering to inventory item widgets.
     */
    InventoryCountOverlay() {
        this.showOnInventory();
    }
    
    @Override
    public void renderItemOverlay(final Graphics2D graphics, final int itemId, final WidgetItem widgetItem) {
        // One equal id is enough to draw; the chained inequality tests return only when the item
        // differs from all four.
        if (isNotEqual(itemId, InventoryCountOverlay.constants[0]) && isNotEqual(itemId, InventoryCountOverlay.constants[1]) && isNotEqual(itemId, InventoryCountOverlay.constants[2]) && isNotEqual(itemId, InventoryCountOverlay.constants[3])) {
            return;
        }
        final Color color = ColorScheme.BRAND_ORANGE;
        final Rectangle bounds = widgetItem.getCanvasBounds();
        final TextComponent textComponent = new TextComponent();
        // x moves left by constants[4], the length of a one-character string, and y moves down
        // from the item's top edge by constants[5].
        textComponent.setPosition(new Point(bounds.x - InventoryCountOverlay.constants[4], bounds.y + InventoryCountOverlay.constants[5]));
        textComponent.setColor(color);
        // Read through getTracker().getCount() at draw time, with no caching in this class.
        textComponent.setText(Integer.toString(this.controller.getTracker().getCount()));
        textComponent.render(graphics);
    }
    
    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }
    
    // Item ids [0..3] that get the count label, then the label's x and y offsets
    private static void initConstants() {
        constants = new int[6];
        InventoryCountOverlay.constants[0] = -(~0x4e88 & 0x6f8b) & (~0x5000 & 0x73fe);
        InventoryCountOverlay.constants[1] = ~0x400c & 0x6eff;
        InventoryCountOverlay.constants[2] = -(~0x2782 & 0x2fa7) & (~0x1380 & 0x7fbf);
        InventoryCountOverlay.constants[3] = -(0x2b ^ 0x66) & (~0x2010 & 0x7ffc);
        InventoryCountOverlay.constants[4] = " ".length();
        InventoryCountOverlay.constants[5] = 0x40 ^ 0x48;
    }
    
    @Inject
    private BlastFurnaceController controller;
    @Inject
    private SquireBlastFurnace furnace;
    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    
    static {
        initConstants();
    }
}
