/*
 * Settings stored under the squireblastfurnace group: which adamantite stage runs, whether and
 * when stamina potions are used, and whether the statistics panel is drawn.
 */
package gg.normetro.minigames;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireblastfurnace")
public interface SquireBlastFurnaceConfig extends Config {

	/**
	 * Switches FurnaceManager.getStage between the two adamantite stages; it is off by default,
	 * which picks the plain stage.
	 */
	@ConfigItem(keyName = "withGoldOre", name = "Adamantite with gold ore",
			description = "Run the adamantite stage that wears capes and gauntlets and fetches gold ore")
	default boolean withGoldOre() {
		return false;
	}

	@ConfigItem(keyName = "useStams", name = "Use stamina potions",
			description = "Drink a stamina potion at the bank when the next trip would drain run energy too far")
	default boolean useStams() {
		return false;
	}

	@ConfigItem(keyName = "requireStaminaThreshold", name = "Stamina threshold",
			description = "Run energy that must be left after the next trip")
	default int requireStaminaThreshold() {
		return 20;
	}

	@ConfigItem(keyName = "disablePaint", name = "Hide statistics", description = "Do not draw the statistics panel")
	default boolean disablePaint() {
		return false;
	}
}
