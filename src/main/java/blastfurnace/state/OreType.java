package blastfurnace.state;

/**
 * Ores the stages smelt, with the coal each needs at the furnace.
 */
public enum OreType {
	ADAMANTITE(3);

	private final int value;

	OreType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
