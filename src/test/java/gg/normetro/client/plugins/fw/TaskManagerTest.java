/*
 * Three Task subclasses, each given a name and priority by TaskDesc, append their name to ran and
 * return whether they acted. The tests check that TaskManager.run tries tasks from the highest
 * priority down whatever order they were added in, stops at the first that returns true, and
 * returns false when none does.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {

	private final List<String> ran = new ArrayList<>();

	@TaskDesc(name = "low", priority = -1)
	private class Low extends Task {
		@Override
		public boolean run() {
			ran.add("low");
			return true;
		}
	}

	@TaskDesc(name = "plain")
	private class Plain extends Task {
		@Override
		public boolean run() {
			ran.add("plain");
			return false;
		}
	}

	@TaskDesc(name = "high", priority = 2)
	private class High extends Task {
		private final boolean acts;

		High(boolean acts) {
			this.acts = acts;
		}

		@Override
		public boolean run() {
			ran.add("high");
			return acts;
		}
	}

	@Test
	void runsByDescendingPriorityUntilATaskActs() {
		TaskManager manager = new TaskManager();
		// Added lowest first, so the order in ran comes from priority; Plain, with no priority
		// given, is expected between 2 and -1.
		manager.add(new Low(), new Plain(), new High(false));
		assertTrue(manager.run());
		assertEquals(List.of("high", "plain", "low"), ran);
	}

	@Test
	void stopsAtTheFirstTaskThatActs() {
		TaskManager manager = new TaskManager();
		manager.add(new Low(), new High(true));
		assertTrue(manager.run());
		assertEquals(List.of("high"), ran);

		TaskManager idle = new TaskManager();
		idle.add(new Plain());
		assertFalse(idle.run());
	}
}
