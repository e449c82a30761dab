/*
 * A RuneLite plug-in that, on each game tick, sets the coal bag capacity and counts new bars, then
 * runs its tasks in priority order until one of them acts. startUp records the start time, zeroes
 * the bar tracker, builds the task list and registers the overlays; shutDown removes those same
 * overlays. The getters expose the context, furnace manager, task manager and start time to the
 * overlays and trackers.
 */
package gg.normetro.minigames;

import blastfurnace.state.BankCoalBagTask;
import blastfurnace.state.BankTargetHighlightOverlay;
import blastfurnace.state.BlastFurnaceContext;
import blastfurnace.state.DefaultStepTask;
import blastfurnace.state.EquipGauntletsTask;
import blastfurnace.state.FurnaceManager;
import blastfurnace.state.InventoryCountOverlay;
import blastfurnace.state.InventoryItemOutlineOverlay;
import blastfurnace.state.ObjectClickboxOverlay;
import blastfurnace.state.BarTracker;
import blastfurnace.state.TilePolygonOverlay;
import blastfurnace.state.TurnRunOnTask;
import blastfurnace.state.WidgetHighlightOverlay;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Blast Furnace")
public class SquireBlastFurnace extends Plugin {

	private static final int[] CAPES = {9795, 9796, 13280};
	/**
	 * The coal the bag holds while one of CAPES is worn, and 27 otherwise; 27 is also the
	 * tracker's own default in the tests.
	 */
	private static final int CAPE_BAG_CAPACITY = 36;
	private static final int BAG_CAPACITY = 27;

	@Inject
	private Injector injector;
	@Inject
	private OverlayManager overlayManager;
	@Inject
	private SquireBlastFurnaceConfig config;
	@Inject
	private BlastFurnaceContext context;
	@Inject
	private FurnaceManager furnaceManager;
	@Inject
	private BarTracker barTracker;

	private final List<Overlay> overlays = new ArrayList<>();
	private TaskManager manager;
	private Instant started;

	@Provides
	SquireBlastFurnaceConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireBlastFurnaceConfig.class);
	}

	@Override
	protected void startUp() {
		// Set before anything else, because BarTracker's hourly rates measure elapsed time from
		// this instant.
		started = Instant.now();
		barTracker.start();
		manager = new TaskManager();
		// add sorts by each class's TaskDesc priority, highest first. The sort is stable, so the
		// order of the arguments matters only among tasks of equal priority.
		manager.add(injector.getInstance(TurnRunOnTask.class), injector.getInstance(BankCoalBagTask.class),
				injector.getInstance(EquipGauntletsTask.class), injector.getInstance(DefaultStepTask.class));
		for (Class<? extends Overlay> type : List.of(StatisticsOverlay.class, InventoryCountOverlay.class,
				InventoryItemOutlineOverlay.class, BankTargetHighlightOverlay.class, ObjectClickboxOverlay.class,
				TilePolygonOverlay.class, WidgetHighlightOverlay.class)) {
			// Built through the injector so their injected fields are filled, and kept in the list
			// so that shutDown removes exactly these overlays.
			Overlay overlay = injector.getInstance(type);
			overlays.add(overlay);
			overlayManager.add(overlay);
		}
	}

	@Override
	protected void shutDown() {
		overlays.forEach(overlayManager::remove);
		overlays.clear();
	}

	@Subscribe
	public void onGameTick(GameTick tick) {
		// Set before the tasks run, so this tick's bag estimate uses the cape worn right now.
		context.getTracker().setCapacity(context.getEquipment().isAnyEquipped(CAPES) ? CAPE_BAG_CAPACITY : BAG_CAPACITY);
		// Runs before the tasks act, so bars are counted against the snapshot taken at the end of
		// the previous tick's update.
		barTracker.update();
		manager.run();
	}

	public BlastFurnaceContext getContext() {
		return context;
	}

	public FurnaceManager getFurnaceManager() {
		return furnaceManager;
	}

	public TaskManager getTaskManager() {
		return manager;
	}

	public boolean isPaintDisabled() {
		return config.disablePaint();
	}

	public Instant getStarted() {
		return started;
	}
}
