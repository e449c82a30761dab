/*
 * Each test builds a scripted world, asserts which step the plug-in picks, renders a frame to a
 * temporary PNG and looks for the overlay's colour inside a screen rectangle.
 */
package blastfurnace.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.runelite.client.ui.ColorScheme;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each overlay draws the chosen step of its kind where the host shows that thing.
 */
class OverlayTest {

	/**
	 * Places a bank chest one tile from the player, gives the deposit button's widget bounds, and
	 * fills the bank with the coal bag, coal and ore, so the bank and withdraw steps all have
	 * targets.
	 */
	private static final String[] WORLD = {"object 26707 1948 4956", "widget BANK_DEPOSIT_INVENTORY 420 290 36 36",
			"at 1948 4957", "bank 12019 453x2000 449x1000"};
	/**
	 * One pixel high, so it checks only the top edge of the first slot's outline.
	 */
	private static final Rectangle INVENTORY_SLOT_ONE = new Rectangle(563, 213, 36, 1);
	/**
	 * Areas just above the first two inventory slots, where an item count would be drawn.
	 */
	private static final Rectangle ABOVE_SLOT_ONE = new Rectangle(560, 204, 20, 18);
	private static final Rectangle ABOVE_SLOT_TWO = new Rectangle(602, 204, 20, 18);

	@TempDir
	Path dir;

	/**
	 * Fails early if the plug-in chose a different step, since the colours checked depend on which
	 * overlay draws.
	 */
	private BufferedImage render(Scenario scenario, String step) throws IOException {
		assertEquals(step, scenario.step());
		Path png = dir.resolve("frame.png");
		scenario.play("render " + png);
		return ImageIO.read(png.toFile());
	}

	/**
	 * Requires an exact RGB match, alpha included, on some pixel of the area; blended pixels don't
	 * count.
	 */
	private static boolean drawn(BufferedImage image, Color color, Rectangle area) {
		for (int x = area.x; x < area.x + area.width; x++) {
			for (int y = area.y; y < area.y + area.height; y++) {
				if (image.getRGB(x, y) == color.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void anItemStepOutlinesTheInventoryItem() throws IOException {
		// With the gloves only in the inventory and the bank open, the chosen step is equipping
		// them.
		BufferedImage image = render(new Scenario(WORLD).play("inventory 1580 12019", "bank-open true"), "Equip ice gloves");
		assertTrue(drawn(image, ColorScheme.BRAND_ORANGE, INVENTORY_SLOT_ONE));
	}

	@Test
	void aWithdrawStepOutlinesTheBankItem() throws IOException {
		BufferedImage image = render(new Scenario(WORLD).play("inventory 1580", "bank-open true"), "Withdraw coal bag");
		// The coal bag's bank slot is outlined and the slot beside it is not, so only the withdraw
		// target is marked.
		assertTrue(drawn(image, ColorScheme.BRAND_ORANGE, new Rectangle(40, 60, 36, 1)));
		assertFalse(drawn(image, ColorScheme.BRAND_ORANGE, new Rectangle(96, 60, 36, 1)));
	}

	@Test
	void anObjectStepOutlinesTheObjectsClickbox() throws IOException {
		BufferedImage image = render(new Scenario(WORLD).play("inventory 12019", "equipment 1580"), "Open bank chest");
		assertTrue(drawn(image, Color.BLUE, new Rectangle(244, 187, 32, 1)));
	}

	@Test
	void aWalkStepMarksTheDestinationTile() throws IOException {
		Scenario scenario = new Scenario(WORLD).play("inventory 12019", "equipment 1580", "bank-open true", "moving true");
		// A bag estimate of 27 moves the plug-in past the bank steps to the walk back.
		scenario.host.getPlugin().getContext().getTracker().setCount(27);
		BufferedImage image = render(scenario, "Walk to bank chest");
		assertTrue(drawn(image, ColorScheme.PROGRESS_COMPLETE_COLOR, new Rectangle(244, 155, 32, 1)));
		// Standing at 1948 4950 leaves the target tile in the scene but off screen, and the
		// overlay must skip it without logging a failure.
		render(scenario.play("at 1948 4950"), "Walk to bank chest");
		assertFalse(scenario.output().contains("TilePolygonOverlay failed"), "a tile in the scene but off screen");
	}

	@Test
	void aWidgetStepHighlightsTheWidgetAndTheCoalBagShowsItsCount() throws IOException {
		Scenario scenario = new Scenario(WORLD).play("inventory 12019 2361x20", "equipment 1580", "bank-open true");
		scenario.host.getPlugin().getContext().getTracker().setCount(27);
		BufferedImage image = render(scenario, "Deposit inventory");
		assertTrue(drawn(image, ColorScheme.BRAND_BLUE, new Rectangle(420, 290, 36, 1)));
		assertTrue(drawn(image, ColorScheme.BRAND_ORANGE, ABOVE_SLOT_ONE), "the coal bag's count");
		assertFalse(drawn(image, ColorScheme.BRAND_ORANGE, ABOVE_SLOT_TWO), "no count on a bar");
	}

	@Test
	void theStatisticsPanelStopsAtItsHiddenTitleUnlessThePaintIsOff() throws IOException {
		Scenario scenario = new Scenario(WORLD).play("inventory 1580");
		render(scenario, "Open bank chest");
		assertTrue(scenario.output().contains("render: StatisticsOverlay failed: java.lang.NullPointerException"));
		// With disablePaint on, the statistics overlay draws nothing, so its name never appears in
		// the output.
		Scenario hidden = new Scenario(WORLD).play("inventory 1580", "config disablePaint true");
		render(hidden, "Open bank chest");
		assertFalse(hidden.output().contains("StatisticsOverlay"));
	}
}
