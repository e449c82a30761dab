/*
 * Gives BankActionBase the adamantite values: ore id 449 and bar id 2361, read from a static table
 * that is filled when the class loads, along with the adamantite withdraw step and OreType's three
 * coal per ore.
 */
package blastfurnace.state;

public class AdamantiteStage extends BankActionBase {

	@Override
	protected int getBarId() {
		return intConstants[1];
	}

	@Override
	public int getOreId() {
		return intConstants[0];
	}

	@Override
	protected Step getWithdrawOre() {
		return withdrawAdamantiteOre;
	}

	@Override
	public String describe() {
		return EncryptedStrings.textSlot04;
	}

	@Override
	protected int getCoalPerOre() {
		return OreType.ADAMANTITE.getCoalPerOre();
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
