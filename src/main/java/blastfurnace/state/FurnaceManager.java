package blastfurnace.state;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Chooses the next step from the stage the config names, and keeps the text filters of the tasks
 * that take over some steps.
 */
@Singleton
public class FurnaceManager {

	private static final int[] STAMINA_POTIONS = {12625, 12627, 12629, 12631};

	@Inject
	private SquireBlastFurnaceConfig config;
	@Inject
	private BlastFurnaceController controller;
	@Inject
	private BlastFurnaceConditions conditions;

	private final List<Predicate<String>> predicates = new ArrayList<>();
	private final FurnaceStage adamantite = new AdamantiteStage();
	private final FurnaceStage adamantiteWithGold = new AdamantiteWithGoldStage();
	private final Step drinkStamina = new ItemInteractTask("Drink stamina potion", STAMINA_POTIONS);
	private final Step withdrawStamina = new BankWithdrawTask("Withdraw stamina potion", STAMINA_POTIONS);
	private Step lastStep;

	public List<Predicate<String>> getPredicates() {
		return predicates;
	}

	/** Whether a task's text filter takes the step, so the default task leaves it. */
	public boolean matchesFilters(Step step) {
		return predicates.stream().anyMatch(filter -> filter.test(step.getName()));
	}

	public FurnaceStage getStage() {
		return config.withGoldOre() ? adamantiteWithGold : adamantite;
	}

	/** A stamina dose at the open bank when one is due, else the stage's next step. */
	public Step nextStep() {
		if (Bank.isOpen() && !conditions.isStaminaReady()) {
			lastStep = Inventory.contains(STAMINA_POTIONS) ? drinkStamina : withdrawStamina;
		} else {
			lastStep = getStage().nextStep(controller);
		}
		return lastStep;
	}

	public Step getLastStep() {
		return lastStep;
	}
}
