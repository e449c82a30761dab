package blastfurnace.state;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class BlastFurnaceTask<T extends Step> extends Task {

	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> stepType) {
		this.furnace = furnace;
		this.furnaceManager = furnace.getFurnaceManager();
		this.stepType = stepType;
		this.textFilter = null;
	}

	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> stepType, Predicate<String> textFilter) {
		this.furnace = furnace;
		this.furnaceManager = furnace.getFurnaceManager();
		this.stepType = stepType;
		this.textFilter = textFilter;
		furnaceManager.getPredicates().add(textFilter);
	}

	public abstract boolean processStep(T step, BlastFurnaceContext context);

	public boolean run() {
		Step step = furnaceManager.nextStep();
		if (!stepType.isInstance(step)) {
			return intConstants[0] != 0;
		} else if (textFilter != null && !textFilter.test(step.getName())) {
			return intConstants[0] != 0;
		} else {
			return processStep(stepType.cast(step), furnace.getContext());
		}
	}

	protected final SquireBlastFurnace furnace;

	protected final FurnaceManager furnaceManager;

	protected final Class<T> stepType;

	protected final Predicate<String> textFilter;

	private static final int[] intConstants = new int[1];

	private static void initIntConstants() {
		intConstants[0] = 0;
	}

	static {
		initIntConstants();
	}

}
