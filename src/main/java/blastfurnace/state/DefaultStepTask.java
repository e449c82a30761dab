package blastfurnace.state;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Default step", priority = -1)
public class DefaultStepTask extends BlastFurnaceTask<Step> {

	@Inject
	public DefaultStepTask(SquireBlastFurnace furnace) {
		super(furnace, Step.class);
	}

	private static final int[] intConstants3 = new int[2];

	private static void initIntConstants3() {
		intConstants3[0] = 0b10 & ~0b10;
		intConstants3[1] = 0b10;
	}

	static {
		initIntConstants3();
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isGreaterThan(int n, int n2) {
		return n > n2;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	@Override
	public boolean processStep(Step step, BlastFurnaceContext context) {
		if (isNonZero(furnaceManager.matchesFilters(step) ? 1 : 0)) {
			return intConstants3[0] != 0;
		} else {
			Player player = Players.getLocal();
			// Wait while still walking to a destination that is more than a couple of tiles away
			if (isNonZero(player.isMoving() ? 1 : 0) && isZero(step instanceof ItemInteractTask ? 1 : 0)) {
				WorldPoint destination = Movement.getDestination();
				if (isNotNull(destination)) {
					int distance = destination.distanceTo(player.getWorldLocation());
					if (isGreaterThan(distance, intConstants3[1])) {
						return intConstants3[0] != 0;
					}
				}
			}

			return step.execute(furnace.getContext());
		}
	}

}
