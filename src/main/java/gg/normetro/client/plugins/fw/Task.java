package gg.normetro.client.plugins.fw;

/**
 * One thing the plug-in may do on a tick. Its TaskDesc gives its name and its place in the order.
 */
public abstract class Task {

	/**
	 * @return true when this task acted, so no task after it runs this tick
	 */
	public abstract boolean run();
}
