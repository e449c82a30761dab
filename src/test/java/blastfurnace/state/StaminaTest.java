/*
 * Plays a low-energy state at the bank chest, energy 5 with five of item 12625 in the bank, and
 * checks how the useStams setting changes the first tick at the open bank: off, the coal bag step
 * comes first; on, the tick reaches RunEnergyEstimator.getTripDrain and throws there.
 */
package blastfurnace.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.runelite.api.events.GameTick;

import org.junit.jupiter.api.Test;

class StaminaTest {

	private static final String[] LOW_ENERGY = {"object 26707 1948 4956", "at 1948 4957", "bank 453x2000 12625x5",
			"inventory 1580", "energy 5"};

	@Test
	void withoutStaminaDosesTheStageStepComesFirst() {
		Scenario scenario = new Scenario(LOW_ENERGY).play("config useStams false", "bank-open true");
		assertEquals("Withdraw coal bag", scenario.step());
	}

	@Test
	void withStaminaDosesTheOpenBankTickReachesTheRunEnergyEstimate() {
		// onGameTick is called directly because host.tick catches a subscriber's exception and
		// only prints it.
		Scenario scenario = new Scenario(LOW_ENERGY).play("config useStams true", "bank-open true");
		// Both stages' describe() is a hidden string, null at run time, so the estimate stops there.
		NullPointerException stopped = assertThrows(NullPointerException.class,
				() -> scenario.host.getPlugin().onGameTick(new GameTick()));
		assertTrue(Arrays.stream(stopped.getStackTrace()).anyMatch(at -> at.getClassName().equals(RunEnergyEstimator.class.getName())
				&& at.getMethodName().equals("getTripDrain")));

		scenario.play("bank-open false");
		assertEquals("Open bank chest", scenario.step());
	}
}
