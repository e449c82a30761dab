/*
 * Highlights a game object in the scene while the current step is an ObjectInteractTask. Each
 * frame, render reads the last step from FurnaceManager and looks up the step's object through
 * GameObjectFinder. It then outlines the object's clickbox in blue, fills it with the same colour
 * at alpha constants[0], and centres the step name just below it.
 */
package blastfurnace.state;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class ObjectClickboxOverlay extends Overlay
{
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    @Override
    public Dimension render(final Graphics2D graphics) {
        final Step task = this.targetProvider.getLastStep();
        if (isNull(task)) {
            // Every path returns null, reporting no size to the overlay framework.
            return null;
        }
        if (isFalse(task instanceof ObjectInteractTask ? 1 : 0)) {
            return null;
        }
        final Color color = Color.BLUE;
        final GameObject gameObject = this.objectLookup.getGameObject(((ObjectInteractTask)task).getObjectId());
        final Shape clickbox = gameObject.getClickbox();
        // getClickbox can give null, and then nothing is drawn.
        if (isNull(clickbox)) {
            return null;
        }
        graphics.setColor(color);
        graphics.draw(clickbox);
        // The fill keeps the outline's RGB with the alpha replaced by constants[0], and it is
        // drawn after the stroke over the same shape.
        graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), ObjectClickboxOverlay.constants[0]));
        graphics.fill(clickbox);
        final TextComponent textComponent = new TextComponent();
        final Rectangle bounds = gameObject.getClickbox().getBounds();
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int textWidth = fontMetrics.stringWidth(task.getName());
        // constants[1] is 2, so x centres the text on the clickbox and y puts it at the bottom
        // edge; for x 200, width 50 and text width 30, x is 200 + 25 - 15 = 210.
        textComponent.setPosition(new Point(bounds.x + bounds.width / ObjectClickboxOverlay.constants[1] - textWidth / ObjectClickboxOverlay.constants[1], bounds.y + bounds.height));
        textComponent.setColor(color);
        textComponent.setText(task.getName());
        textComponent.render(graphics);
        return null;
    }
    
    private static void initConstants() {
        constants = new int[2];
        ObjectClickboxOverlay.constants[0] = 0x2a ^ 0x3e;
        ObjectClickboxOverlay.constants[1] = "  ".length();
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    @Inject
    private FurnaceManager targetProvider;
    @Inject
    private GameObjectFinder objectLookup;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    @Inject
    private SquireBlastFurnaceConfig config;
    
    /**
     * DYNAMIC lets render draw anywhere on the canvas, in canvas coordinates, instead of in a
     * fixed panel slot.
     */
    ObjectClickboxOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
    }
}
