package blastfurnace.state;

public class AdamantiteFurnaceTask extends BankActionBase {

	@Override
	protected int getPrimaryItemId() {
		return intConstants[1];
	}

	@Override
	public int getSecondaryItemId() {
		return intConstants[0];
	}

	@Override
	protected Step getFallbackAction() {
		return fallbackAction;
	}

	@Override
	public String describe() {
		return EncryptedStrings.textSlot04;
	}

	@Override
	protected int getMaxDistance() {
		return OreType.ADAMANTITE.getValue();
	}

	private static int[] intConstants;

	private static void initIntConstants() {
		intConstants = new int[2];
		intConstants[0] = 449;
		intConstants[1] = 2361;
	}

	static {
		initIntConstants();
	}
}
