/* Stand-in for the host client, not the real client: it loads the plug-in as the host does and plays a scenario. */
package net.runelite.client.plugins;

import blastfurnace.state.Step;
import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Perspective;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.WidgetItemOverlay;

/**
 * Binds the stand-in client, config manager, overlay manager and item manager, starts the plug-in
 * in an injector of its own, posts a GameTick per tick and draws the overlays. Usage: StandInHost
 * SCENARIO_FILE.
 */
public class StandInHost
{
	private static final int CANVAS_WIDTH = 765;
	private static final int CANVAS_HEIGHT = 503;
	private static final Rectangle GAME_VIEW = Perspective.GAME_VIEW;

	private final Client client = new Client();
	private final ConfigManager configManager = new ConfigManager();
	private final OverlayManager overlayManager = new OverlayManager();
	private final SquireBlastFurnace plugin = new SquireBlastFurnace();
	private final PrintStream out;
	private final Injector pluginInjector;
	private final List<Method> tickSubscribers = new ArrayList<>();
	private int ticks;

	public StandInHost(PrintStream out) throws Exception
	{
		this.out = out;
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ItemManager.class).toInstance(new ItemManager());
		});
		pluginInjector = injector.createChildInjector(binder ->
		{
			binder.bind(SquireBlastFurnace.class).toInstance(plugin);
			binder.install(plugin);
		});
		// Only public methods marked @Subscribe whose first parameter is GameTick are collected,
		// and the host posts no other event; RuneLite's EventBus also registers non-public
		// declared subscriber methods and delivers every event type.
		for (Method method : plugin.getClass().getMethods())
		{
			if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0] == GameTick.class)
			{
				tickSubscribers.add(method);
			}
		}
		((Plugin) plugin).startUp();
	}

	public static void main(String[] args) throws Exception
	{
		StandInHost host = new StandInHost(System.out);
		for (String line : Files.readAllLines(Path.of(args[0])))
		{
			host.play(line);
		}
		((Plugin) host.plugin).shutDown();
	}

	public Client getClient()
	{
		return client;
	}

	public SquireBlastFurnace getPlugin()
	{
		return plugin;
	}

	/** The injector the plug-in and its parts are made by. */
	public Injector getPluginInjector()
	{
		return pluginInjector;
	}

	public OverlayManager getOverlayManager()
	{
		return overlayManager;
	}

	/** Carries out one scenario line: it sets state or config, ticks, or renders. */
	public void play(String line) throws IOException
	{
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, 1, words.length);
		switch (words[0])
		{
			case "":
			case "#":
				break;
			case "inventory":
				client.containers.get(InventoryID.INVENTORY).setItems(items(rest, false));
				break;
			case "bank":
				client.containers.get(InventoryID.BANK).setItems(items(rest, true));
				break;
			case "equipment":
				client.containers.get(InventoryID.EQUIPMENT).setItems(items(rest, true));
				break;
			case "bank-open":
				client.bankOpen = Boolean.parseBoolean(rest[0]);
				break;
			case "production-open":
				client.productionOpen = Boolean.parseBoolean(rest[0]);
				break;
			case "at":
				client.localPlayer.location = point(rest, 0);
				break;
			case "moving":
				client.localPlayer.moving = Boolean.parseBoolean(rest[0]);
				break;
			case "idle":
				client.localPlayer.idle = Boolean.parseBoolean(rest[0]);
				break;
			case "energy":
				client.localPlayer.runEnergy = Integer.parseInt(rest[0]);
				break;
			case "run":
				client.localPlayer.runEnabled = rest[0].equals("on");
				break;
			case "destination":
				client.localPlayer.destination = point(rest, 0);
				break;
			case "weight":
				client.weight = Integer.parseInt(rest[0]);
				break;
			case "varbit":
				client.varbits.put(Integer.parseInt(rest[0]), Integer.parseInt(rest[1]));
				break;
			case "skill":
				client.boostedLevels.put(Skill.valueOf(rest[0]), Integer.parseInt(rest[1]));
				break;
			case "object":
				client.objects.add(new GameObject(Integer.parseInt(rest[0]), point(rest, 1)));
				break;
			case "widget":
				client.widgets.put(WidgetInfo.valueOf(rest[0]), new Widget(rest[0], -1, new Rectangle(
					Integer.parseInt(rest[1]), Integer.parseInt(rest[2]), Integer.parseInt(rest[3]), Integer.parseInt(rest[4]))));
				break;
			case "config":
				configManager.setConfiguration(SquireBlastFurnaceConfig.class.getAnnotation(ConfigGroup.class).value(), rest[0], rest[1]);
				break;
			case "tick":
				for (int i = rest.length == 0 ? 1 : Integer.parseInt(rest[0]); i > 0; i--)
				{
					tick();
				}
				break;
			case "render":
				render(new File(rest[0]));
				break;
			default:
				throw new IllegalArgumentException("Unknown scenario line: " + line);
		}
	}

	/** Posts a GameTick to the plug-in and prints the step it chose and the interactions it made. */
	public void tick()
	{
		client.interactions.clear();
		String failure = null;
		for (Method method : tickSubscribers)
		{
			try
			{
				method.invoke(plugin, new GameTick());
			}
			catch (InvocationTargetException | IllegalAccessException e)
			{
				failure = describe(e.getCause() == null ? e : e.getCause());
			}
		}
		Step step = plugin.getFurnaceManager().getLastStep();
		String chosen = step == null ? "none" : "'" + step.getName() + "' (" + step.getClass().getSimpleName() + ")";
		out.println("tick " + ++ticks + (failure == null ? ": step " + chosen : ": failed: " + failure + "; last step chosen " + chosen));
		client.interactions.forEach(interaction -> out.println("  " + interaction));
	}

	/** The exception and the first two places it passed through. */
	private static String describe(Throwable e)
	{
		StackTraceElement[] trace = e.getStackTrace();
		return e + (trace.length > 0 ? " at " + trace[0] : "") + (trace.length > 1 ? ", from " + trace[1] : "");
	}

	/** Draws the game view, inventory, bank and widgets, then every overlay, into a PNG. */
	public void render(File file) throws IOException
	{
		BufferedImage image = new BufferedImage(CANVAS_WIDTH, CANVAS_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(62, 53, 41));
		graphics.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);
		graphics.setColor(new Color(30, 40, 30));
		graphics.fill(GAME_VIEW);
		for (GameObject object : client.objects)
		{
			Shape tile = object.getClickbox();
			if (tile != null)
			{
				drawSlot(graphics, tile.getBounds(), "#" + object.getId());
			}
		}
		graphics.setColor(Color.WHITE);
		graphics.fillOval(Perspective.CENTER_X - 6, Perspective.CENTER_Y - 6, 12, 12);
		client.widgets.forEach((info, widget) -> drawSlot(graphics, widget.getBounds(), info.name()));
		eachSlot(false, (item, bounds) -> drawSlot(graphics, bounds, item.getId() + ""));
		eachSlot(true, (item, bounds) -> drawSlot(graphics, bounds, item.getId() + " x" + item.getQuantity()));
		for (Overlay overlay : overlayManager.getOverlays())
		{
			try
			{
				renderOverlay(image, overlay);
			}
			catch (RuntimeException e)
			{
				out.println("render: " + overlay.getClass().getSimpleName() + " failed: " + describe(e));
			}
		}
		graphics.dispose();
		ImageIO.write(image, "png", file);
		out.println("render: wrote " + file);
	}

	private void renderOverlay(BufferedImage image, Overlay overlay)
	{
		Graphics2D graphics = image.createGraphics();
		try
		{
			if (overlay instanceof WidgetItemOverlay)
			{
				WidgetItemOverlay itemOverlay = (WidgetItemOverlay) overlay;
				BiConsumer<Item, Rectangle> drawItem = (item, bounds) -> itemOverlay.renderItemOverlay(graphics, item.getId(),
					new WidgetItem(new Widget("slot", item.getId(), bounds), item.getQuantity()));
				if (itemOverlay.isShownOnInventory())
				{
					eachSlot(false, drawItem);
				}
				if (itemOverlay.isShownOnBank())
				{
					eachSlot(true, drawItem);
				}
			}
			else
			{
				// Every overlay that is not DYNAMIC is drawn at the same offset inside the game
				// view, where RuneLite's overlay renderer places each by its position and lays
				// them out so they do not overlap.
				if (overlay.getPosition() != OverlayPosition.DYNAMIC)
				{
					graphics.translate(GAME_VIEW.x + 6, GAME_VIEW.y + 6);
				}
				overlay.render(graphics);
			}
		}
		finally
		{
			graphics.dispose();
		}
	}

	/** Each inventory item, or each item of the open bank, with its slot's bounds on the canvas. */
	private void eachSlot(boolean bank, BiConsumer<Item, Rectangle> action)
	{
		if (bank && !client.bankOpen)
		{
			return;
		}
		Item[] items = client.getItemContainer(bank ? InventoryID.BANK : InventoryID.INVENTORY).getItems();
		for (int slot = 0; slot < items.length; slot++)
		{
			// Slots sit on fixed grids, the bank 8 wide from (40, 60) and the inventory 4 wide
			// from (563, 213), rather than at the client's widget bounds; inventory slot 5 gets x
			// 563 + 1 * 42 = 605 and y 213 + 1 * 36 = 249.
			Rectangle bounds = bank
				? new Rectangle(40 + slot % 8 * 56, 60 + slot / 8 * 44, ItemManager.SLOT_WIDTH, ItemManager.SLOT_HEIGHT)
				: new Rectangle(563 + slot % 4 * 42, 213 + slot / 4 * 36, ItemManager.SLOT_WIDTH, ItemManager.SLOT_HEIGHT);
			action.accept(items[slot], bounds);
		}
	}

	private static void drawSlot(Graphics2D graphics, Rectangle bounds, String label)
	{
		graphics.setColor(new Color(90, 82, 70));
		graphics.fill(bounds);
		graphics.setColor(Color.LIGHT_GRAY);
		Font font = graphics.getFont();
		graphics.setFont(font.deriveFont(9f));
		graphics.drawString(label, bounds.x + 2, bounds.y + bounds.height - 4);
		graphics.setFont(font);
	}

	private static WorldPoint point(String[] words, int from)
	{
		return new WorldPoint(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
			words.length > from + 2 ? Integer.parseInt(words[from + 2]) : 0);
	}

	/** Items written ID or IDxCOUNT; COUNT items take one slot each unless stacked. */
	private static Item[] items(String[] words, boolean stacked)
	{
		List<Item> items = new ArrayList<>();
		for (String word : words)
		{
			String[] parts = word.split("x");
			int id = Integer.parseInt(parts[0]);
			int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
			for (int i = 0; i < (stacked ? 1 : count); i++)
			{
				items.add(new Item(id, stacked ? count : 1));
			}
		}
		return items.toArray(new Item[0]);
	}
}
