package blastfurnace.state;

/**
 * Ores the stages smelt, with the coal each needs at the furnace.
 */
public enum OreType {
	ADAMANTITE(3);

	private final int coalPerOre;

	OreType(int coalPerOre) {
		this.coalPerOre = coalPerOre;
	}

	public int getCoalPerOre() {
		return coalPerOre;
	}
}
