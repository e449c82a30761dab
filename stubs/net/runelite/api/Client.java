/* Stand-in for the host client's API, not the real client: only what the plug-in calls. */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/**
 * The game state the plug-in reads, set by the stand-in host, and the interactions it made.
 */
public class Client
{
	private static Client current;

	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final Map<InventoryID, ItemContainer> containers = new EnumMap<>(InventoryID.class);
	public final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
	public final List<GameObject> objects = new ArrayList<>();
	public final List<String> interactions = new ArrayList<>();
	public final Player localPlayer = new Player();
	public int weight;
	public boolean bankOpen;
	public boolean productionOpen;

	public Client()
	{
		for (InventoryID id : InventoryID.values())
		{
			containers.put(id, new ItemContainer());
		}
		current = this;
	}

	/** The client the static helpers of the host read. */
	public static Client get()
	{
		return current;
	}

	public void record(String interaction)
	{
		interactions.add(interaction);
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public ItemContainer getItemContainer(InventoryID id)
	{
		return containers.get(id);
	}

	public int getWeight()
	{
		return weight;
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, 1);
	}

	public Widget getWidget(WidgetInfo info)
	{
		return widgets.get(info);
	}
}
