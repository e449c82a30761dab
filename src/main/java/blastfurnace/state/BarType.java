package blastfurnace.state;

/**
 * Items the furnace holds: the item id, the furnace varbit that counts it, and its weight in kg.
 */
public enum BarType {
	GOLD_BAR(2357, 947, 1.814),
	COAL(453, 949, 2.267),
	ADAMANTITE_BAR(2361, 945, 1.814),
	ADAMANTITE_ORE(449, 953, 2.267),
	MITHRIL_BAR(2359, 944, 1.814),
	MITHRIL_ORE(447, 952, 1.75);

	private final int itemId;
	private final int varbitId;
	private final double weight;

	BarType(int itemId, int varbitId, double weight) {
		this.itemId = itemId;
		this.varbitId = varbitId;
		this.weight = weight;
	}

	public int getItemId() {
		return itemId;
	}

	/** The item id, which VarbitCounter looks the varbit up by. */
	public int getKey() {
		return itemId;
	}

	public int getVarbitId() {
		return varbitId;
	}

	public double getWeight() {
		return weight;
	}
}
