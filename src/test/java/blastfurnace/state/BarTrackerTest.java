/*
 * Plays a scripted scenario tick by tick and checks BarTracker's count, experience and hourly
 * rates.
 */
package blastfurnace.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BarTrackerTest {

	@Test
	void countsTheBarsGainedSinceTheStartAndTheirExperience() {
		Scenario scenario = new Scenario("at 1948 4957", "inventory 12019", "tick");
		BarTracker tracker = scenario.host.getPluginInjector().getInstance(BarTracker.class);
		scenario.play("inventory 12019 2361x27", "tick");
		assertEquals(27, tracker.getCollectedCount());
		scenario.play("tick", "tick");
		assertEquals(27, tracker.getCollectedCount(), "bars in several slots are counted once");
		scenario.play("inventory 12019", "tick", "inventory 12019 2357x10", "tick");
		assertEquals(37, tracker.getCollectedCount(), "deposited bars take nothing away");
		// 27 of bar 2361 at 37.5 plus 10 of bar 2357 at 56.2 gives 1,012.5 + 562 = 1,574.5.
		assertEquals(27 * 37.5 + 10 * 56.2, tracker.getExperience(), 1e-9);
		// Less than a minute has passed, so each hourly rate is at least 60 times its total.
		assertTrue(tracker.getItemsPerHour() >= 37 * 60, "fewer than a minute has passed");
		assertTrue(tracker.getExperiencePerHour() >= 1574 * 60);
	}
}
