package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the plug-in's tasks each tick by descending priority, stopping at the first that acts.
 */
public class TaskManager {

	private final List<Task> tasks = new ArrayList<>();

	public void add(Task... added) {
		tasks.addAll(List.of(added));
		tasks.sort(Comparator.comparingInt(TaskManager::priority).reversed());
	}

	/**
	 * @return true when a task acted
	 */
	public boolean run() {
		for (Task task : tasks) {
			if (task.run()) {
				return true;
			}
		}
		return false;
	}

	private static int priority(Task task) {
		TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
		return desc == null ? 0 : desc.priority();
	}
}
