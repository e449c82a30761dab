package blastfurnace.state;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning run on", priority = 1)
public class TurnRunOnTask extends Task {

	@Override
	public boolean run() {
		if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
			return intConstants[1] != 0;
		} else if (isLessThan(Movement.getRunEnergy(), runThreshold)) {
			return intConstants[1] != 0;
		} else {
			Movement.toggleRun();
			// Pick a new energy threshold for the next time run is turned on
			runThreshold = Rand.nextInt(intConstants[2], intConstants[3]);
			return intConstants[4] != 0;
		}
	}

	private static int[] intConstants;

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	static {
		initIntConstants();
	}
	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[0] = 25;
		intConstants[1] = 0;
		intConstants[2] = 15;
		intConstants[3] = 50;
		intConstants[4] = 0b1;
	}

	int runThreshold = intConstants[0];
}
