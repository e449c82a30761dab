package blastfurnace.state;

public class AdamantiteFurnaceAltTask extends BankActionResolver {

	@Override
	protected int getMaxDistance() {
		return OreType.ADAMANTITE.getValue();
	}

	@Override
	public String describe() {
		return EncryptedStrings.textSlot43;
	}

	@Override
	protected int getPrimaryItemId() {
		return intConstants5[1];
	}

	@Override
	public int getSecondaryItemId() {
		return intConstants5[0];
	}

	@Override
	protected Step getFallbackAction() {
		return fallbackAction;
	}

	private static int[] intConstants5;

	private static void initIntConstants() {
		intConstants5 = new int[2];
		intConstants5[0] = 449;
		intConstants5[1] = 2361;
	}

	static {
		initIntConstants();
	}
}
