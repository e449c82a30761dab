package blastfurnace.state;

/**
 * Worn pieces that make run energy come back faster, by the percent in boost. The pieces sum to
 * 20, and wearing them all adds 10 more.
 */
public enum AgilityBoostItem {
	GRACEFUL_HOOD(3, 11850),
	GRACEFUL_CAPE(3, 11852),
	GRACEFUL_TOP(4, 11854),
	GRACEFUL_LEGS(4, 11856),
	GRACEFUL_GLOVES(3, 11858),
	GRACEFUL_BOOTS(3, 11860);

	public final int[] items;
	public final int boost;

	AgilityBoostItem(int boost, int... items) {
		this.boost = boost;
		this.items = items;
	}
}
