package blastfurnace.state;

/**
 * What a step reads while it runs.
 */
public interface TaskContext {

	/** The coal bag's estimated contents. */
	CoalBagTracker getTracker();
}
