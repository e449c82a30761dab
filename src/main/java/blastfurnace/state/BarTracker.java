package blastfurnace.state;

import gg.normetro.minigames.SquireBlastFurnace;

import java.time.Duration;
import java.time.Instant;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.ItemID;

/**
 * Counts the bars gained since the plug-in started, and the smithing experience they give.
 */
@Singleton
public class BarTracker {

	private static final int[] BARS = {ItemID.GOLD_BAR, ItemID.STEEL_BAR, ItemID.MITHRIL_BAR, ItemID.ADAMANTITE_BAR,
			ItemID.RUNITE_BAR};
	private static final double MILLIS_PER_HOUR = Duration.ofHours(1).toMillis();

	@Inject
	private InventorySnapshot inventory;
	@Inject
	private SquireBlastFurnace furnace;

	private int collectedCount;
	private double experience;

	public void start() {
		collectedCount = 0;
		experience = 0;
		inventory.snapshot();
	}

	/**
	 * Adds the bars that came into the inventory since the last call; bars that left it count for
	 * nothing.
	 */
	public void update() {
		for (int bar : BARS) {
			int gained = inventory.getDelta(bar);
			if (gained > 0) {
				collectedCount += gained;
				experience += gained * FurnaceRecipe.findRecipe(bar).getExperience();
			}
		}
		inventory.snapshot();
	}

	public int getCollectedCount() {
		return collectedCount;
	}

	/** The smithing experience of the bars collected. */
	public double getExperience() {
		return experience;
	}

	public int getItemsPerHour() {
		return perHour(collectedCount);
	}

	public int getExperiencePerHour() {
		return perHour(experience);
	}

	private int perHour(double amount) {
		long millis = Duration.between(furnace.getStarted(), Instant.now()).toMillis();
		return millis <= 0 ? 0 : (int) (amount * MILLIS_PER_HOUR / millis);
	}
}
