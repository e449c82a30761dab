/*
 * Drives the plug-in through one tick per table row and checks the name of the step it picks. Each
 * row builds a fresh scenario from the shared world, sets the withGoldOre setting, plays the row's
 * own state lines, forces the tracker to the row's count and then ticks. Rows with gold ore off
 * and on cover setting up at the bank, loading the belt, emptying the bag and taking bars.
 */
package blastfurnace.state;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Both adamantite stages choose, tick by tick, the step their order of checks calls for.
 */
class StageOrderTest {

	/**
	 * Three objects with their tiles, the player one tile north of object 26707, and a stacked
	 * bank of 2000 coal, 1000 adamantite ore and 500 gold ore by the ItemID ids. A row's own at or
	 * bank line replaces these, since the host sets the location and container contents outright.
	 */
	private static final String[] WORLD = {"object 26707 1948 4956", "object 9100 1942 4967", "object 9092 1940 4963",
			"at 1948 4957", "bank 453x2000 449x1000 444x500"};

	/**
	 * Columns are the withGoldOre setting, the tracker count, the row's scenario lines joined by
	 * '|', and the expected step name, split on ';'. Rows that differ by one flag pin the order of
	 * checks: the open-bank row with count 27 gives Withdraw coal, adding moving true gives Walk
	 * to bank chest, and adding varbit 949 81 gives Withdraw adamantite ore.
	 */
	@ParameterizedTest(name = "gold {0}, bag {1}: {2} -> {3}")
	@CsvSource(delimiter = ';', value = {
			"false; 0; inventory 1580|bank-open false; Open bank chest",
			"false; 0; inventory 1580|bank-open true; Withdraw coal bag",
			"false; 0; inventory 12019|bank-open true; Withdraw ice gloves",
			"false; 0; inventory 12019 1580|bank-open true; Equip ice gloves",
			"false; 0; inventory 12019|equipment 1580|bank-open true; Fill coal bag",
			"false; 27; inventory 12019 2361x26|equipment 1580|bank-open true; Deposit inventory",
			"false; 27; inventory 12019|equipment 1580|bank-open true|moving true; Walk to bank chest",
			"false; 27; inventory 12019|equipment 1580|bank-open true; Withdraw coal",
			"false; 27; inventory 12019|equipment 1580|bank-open true|varbit 949 81; Withdraw adamantite ore",
			"false; 27; inventory 12019 449x26|equipment 1580|varbit 949 81; Put ore on conveyor belt",
			"false; 27; inventory 12019 453x26|equipment 1580|bank-open true; Put ore on conveyor belt",
			"false; 27; inventory 12019 449x26|equipment 1580|at 1942 4967|idle false; Empty coal bag",
			"false; 0; inventory 12019|equipment 1580|varbit 945 5; Take bars from dispenser",
			"true; 0; inventory 1580|bank-open true; Withdraw coal bag",
			"true; 0; inventory 12019|bank 13280|bank-open true; Withdraw ice gloves",
			"true; 0; inventory 12019|equipment 1580|bank 13280|bank-open true; Withdraw max cape",
			"true; 0; inventory 12019|equipment 1580|bank 13280; Open bank chest",
			"true; 0; inventory 12019 13280|equipment 1580; Equip max cape",
			"true; 0; inventory 12019|equipment 1580|bank 9796|bank-open true; Withdraw smithing cape",
			"true; 0; inventory 12019 9796|equipment 1580; Equip smithing cape",
			"true; 0; inventory 12019|equipment 1580 13280|bank 9796|bank-open true; Fill coal bag",
			"true; 0; inventory 12019|equipment 1580|bank-open true; Withdraw goldsmith gauntlets",
			"true; 0; inventory 12019 1580 776; Equip goldsmith gauntlets",
			"true; 0; inventory 12019 776 444x20|equipment 1580; Equip goldsmith gauntlets",
			"true; 0; inventory 12019 776|equipment 1580|bank-open true; Fill coal bag",
			"true; 27; inventory 12019|equipment 1580 776|bank-open true; Withdraw gold ore",
			"true; 27; inventory 12019|equipment 1580 776|bank-open true|varbit 949 78; Withdraw adamantite ore",
			"true; 27; inventory 12019|equipment 1580 776|bank-open true|idle false; Use bank chest",
			"true; 27; inventory 12019|equipment 1580 776|bank-open true|idle false|moving true; Walk to bank chest",
			"true; 27; inventory 12019 2357x26|equipment 1580 776|bank-open true; Deposit inventory",
			"true; 27; inventory 12019 449x26|equipment 1580 776|varbit 949 78; Put ore on conveyor belt",
			"true; 27; inventory 12019 444x26|equipment 1580 776; Put ore on conveyor belt",
			"true; 27; inventory 12019|equipment 1580 776|at 1942 4967; Empty coal bag",
			"true; 27; inventory 12019|equipment 1580 776|at 1942 4967|idle false; Open bank chest",
			"true; 27; inventory 12019|equipment 1580 9795|at 1942 4967|idle false; Empty coal bag",
			"true; 0; inventory 12019|equipment 1580 776|varbit 947 3; Take bars from dispenser",
			"true; 0; inventory 12019 1580|equipment 776|varbit 947 3; Equip ice gloves",
	})
	void choosesTheStepTheOrderCallsFor(boolean withGoldOre, int bagCount, String lines, String expected) {
		// The constructor plays run on and the world first, then the setting, then the row, so
		// later lines win; splitting on '|' turns the row into separate scenario lines.
		Scenario scenario = new Scenario(WORLD).play("config withGoldOre " + withGoldOre).play(lines.split("\\|"));
		// Set after the lines because no scenario line reaches the tracker; 27 is the count one
		// fill at the bank gives without item 9795 equipped, as the plug-in test shows.
		scenario.host.getPlugin().getContext().getTracker().setCount(bagCount);
		// step() ticks once, so each row checks only the first choice made from that state.
		assertEquals(expected, scenario.step());
	}
}
