package blastfurnace.state;

public final class NumberFormatter {

	private NumberFormatter() {
	}

	/** With thousands grouped, e.g. 12,345. */
	public static String formatInt(int value) {
		return String.format("%,d", value);
	}

	/** With thousands grouped and one decimal, e.g. 1,234.5. */
	public static String formatDouble(double value) {
		return String.format("%,.1f", value);
	}
}
