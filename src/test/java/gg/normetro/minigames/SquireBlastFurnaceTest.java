package gg.normetro.minigames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blastfurnace.state.Scenario;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.client.plugins.StandInHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SquireBlastFurnaceTest {

	private static final String[] AT_BANK = {"object 26707 1948 4956", "at 1948 4957", "bank 453x2000 449x1000"};

	@Test
	void startUpAddsTheSevenOverlaysAndShutDownRemovesThem() {
		Scenario scenario = new Scenario();
		SquireBlastFurnace plugin = scenario.host.getPlugin();
		// Scenario's constructor already ran startUp, so the overlays exist before any tick.
		assertEquals(7, scenario.host.getOverlayManager().getOverlays().size());
		assertTrue(plugin.getStarted() != null && plugin.getTaskManager() != null);
		plugin.shutDown();
		assertTrue(scenario.host.getOverlayManager().getOverlays().isEmpty());
	}

	@Test
	void turningRunOnComesFirstOnceEnergyReachesTheThreshold() {
		// At energy 24 the step is chosen as usual and run stays off; the next scenario, at 25,
		// spends its tick on the run on interaction and chooses no step.
		Scenario scenario = new Scenario(AT_BANK).play("run off", "energy 24", "inventory 1580", "tick");
		Client client = scenario.host.getClient();
		assertEquals("Open bank chest", scenario.host.getPlugin().getFurnaceManager().getLastStep().getName());
		assertFalse(client.localPlayer.runEnabled);

		Scenario fresh = new Scenario(AT_BANK).play("run off", "energy 25", "inventory 1580", "tick");
		assertEquals(List.of("run on"), fresh.host.getClient().interactions);
		assertNull(fresh.host.getPlugin().getFurnaceManager().getLastStep(), "no step is chosen once run was turned on");
	}

	@Test
	void bankCoalBagTaskFillsTheBagAtTheOpenBankToTheCapeCapacity() {
		Scenario scenario = new Scenario(AT_BANK).play("inventory 12019", "equipment 1580", "bank-open true");
		assertEquals("Fill coal bag", scenario.step());
		assertEquals(List.of("item 12019 ['']"), scenario.host.getClient().interactions);
		// One fill records a single interaction on item 12019 with an empty option and sets the
		// count to 27; with item 9795 also equipped and the count reset to 0, a fill reaches 36.
		assertEquals(27, scenario.host.getPlugin().getContext().getTracker().getCount());

		scenario.play("equipment 1580 9795");
		scenario.host.getPlugin().getContext().getTracker().setCount(0);
		assertEquals("Fill coal bag", scenario.step());
		assertEquals(36, scenario.host.getPlugin().getContext().getTracker().getCount());
	}

	@Test
	void theDefaultTaskCarriesOutAStepNoFilterTakes() {
		Scenario scenario = new Scenario(AT_BANK).play("inventory 1580");
		assertEquals("Open bank chest", scenario.step());
		// While the furnace manager holds its predicates the step is chosen but nothing is
		// clicked; clearing them lets the default task use option 0 of object 26707.
		assertTrue(scenario.host.getClient().interactions.isEmpty(), "a filter takes every named step");

		scenario.host.getPlugin().getFurnaceManager().getPredicates().clear();
		scenario.step();
		assertEquals(List.of("object 26707 action 0"), scenario.host.getClient().interactions);

		// The destination 1960 4957 is 12 tiles from the player, so the task waits; at 1949 4957,
		// one tile away, it clicks again.
		scenario.play("moving true", "destination 1960 4957");
		scenario.step();
		assertTrue(scenario.host.getClient().interactions.isEmpty(), "it waits while walking somewhere far");
		scenario.play("destination 1949 4957");
		scenario.step();
		assertEquals(List.of("object 26707 action 0"), scenario.host.getClient().interactions);
	}

	@Test
	void theHostStartsThePluginAndPlaysAScenarioFile(@TempDir Path dir) throws Exception {
		Path png = dir.resolve("bank.png");
		Path scenario = Files.writeString(dir.resolve("run.scenario"),
				String.join("\n", AT_BANK) + "\nrun on\ninventory 1580\nbank-open true\ntick 2\nrender " + png + "\n");
		// main prints to System.out, so the test swaps it for a buffer and restores it in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			StandInHost.main(new String[]{scenario.toString()});
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("tick 2: step 'Withdraw coal bag' (BankWithdrawTask)"), printed.toString());
		assertTrue(Files.size(png) > 0);
	}
}
