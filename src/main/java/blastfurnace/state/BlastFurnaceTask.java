package blastfurnace.state;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class BlastFurnaceTask<T extends Step> extends Task {

	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> taskType) {
		this.furnace = furnace;
		this.clientState = furnace.b();
		this.taskType = taskType;
		this.textFilter = null;
	}

	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> taskType, Predicate<String> textFilter) {
		this.furnace = furnace;
		this.clientState = furnace.b();
		this.taskType = taskType;
		this.textFilter = textFilter;
		clientState.getPredicates().add(textFilter);
	}

	public abstract boolean processItem(T task, BlastFurnaceContext holder);

	public boolean run() {
		Step interaction = clientState.nextItem();
		if (isZero(taskType.isInstance(interaction) ? 1 : 0)) {
			return intConstants[0] != 0;
		} else if (isNotNull(textFilter) && isZero(textFilter.test(interaction.getName()) ? 1 : 0)) {
			return intConstants[0] != 0;
		} else {
			BlastFurnaceContext holder = furnace.a();
			return processItem(taskType.cast(interaction), holder);
		}
	}

	protected final SquireBlastFurnace furnace;

	protected final FurnaceManager clientState;

	protected final Class<T> taskType;

	protected final Predicate<String> textFilter;

	private static final int[] intConstants = new int[1];

	private static void initIntConstants() {
		intConstants[0] = 0;
	}

	static {
		initIntConstants();
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

}
