/*
 * Marks the destination tile of a WalkTask. Each render reads the last step from FurnaceManager
 * and converts the task's world destination to a local scene point. It then gets that tile's
 * polygon on the canvas, outlines it in the progress-complete colour, fills it with the same
 * colour at alpha constants[0], and centres the step name under the tile. It stops without drawing
 * when there is no step, the step is of another kind, or the tile cannot be placed.
 */
package blastfurnace.state;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TilePolygonOverlay extends Overlay
{
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private FurnaceManager targetProvider;
    private static int[] constants;
    @Inject
    private Client client;
    
    /**
     * Runs from the static block; the field has no initializer, so it keeps this array.
     */
    private static void initConstants() {
        constants = new int[2];
        TilePolygonOverlay.constants[0] = 66 + 40 - 38 + 83 ^ 25 + 107 - 73 + 72;
        TilePolygonOverlay.constants[1] = "  ".length();
    }
    
    @Override
    public Dimension render(final Graphics2D graphics) {
        final Step task = this.targetProvider.getLastStep();
        if (isNull(task)) {
            return null;
        }
        if (isFalse(task instanceof WalkTask ? 1 : 0)) {
            return null;
        }
        final Color color = ColorScheme.PROGRESS_COMPLETE_COLOR;
        // fromWorld gives null for a destination outside the loaded scene, so nothing is drawn
        // until the player is near enough.
        final LocalPoint localPoint = LocalPoint.fromWorld(this.client, ((WalkTask)task).getDestination());
        if (isNull(localPoint)) {
            return null;
        }
        final Polygon tilePoly = Perspective.getCanvasTilePoly(this.client, localPoint);
        // A tile in the scene but off screen has no polygon, and nothing is drawn either.
        if (isNull(tilePoly)) {
            return null;
        }
        graphics.setColor(color);
        graphics.draw(tilePoly);
        // The fill keeps the outline's RGB with alpha from constants[0], and it is drawn after the
        // stroke.
        graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), TilePolygonOverlay.constants[0]));
        graphics.fill(tilePoly);
        final TextComponent textComponent = new TextComponent();
        final Rectangle bounds = tilePoly.getBounds();
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int textWidth = fontMetrics.stringWidth(task.getName());
        // constants[1] is 2, so the label is centred on the polygon's bounding box and placed at
        // its lower edge; for x 300, width 64 and text width 40, x is 300 + 32 - 20 = 312.
        textComponent.setPosition(new Point(bounds.x + bounds.width / TilePolygonOverlay.constants[1] - textWidth / TilePolygonOverlay.constants[1], bounds.y + bounds.height));
        textComponent.setColor(color);
        textComponent.setText(task.getName());
        textComponent.render(graphics);
        // Every path returns null, reporting no size.
        return null;
    }
    
    static {
        initConstants();
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    /**
     * DYNAMIC position, so the polygon and label are drawn in canvas coordinates.
     */
    TilePolygonOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
    }
}
