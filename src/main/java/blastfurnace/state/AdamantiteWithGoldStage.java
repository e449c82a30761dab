/*
 * Uses the same ore 449, bar 2361, withdraw step and three coal per ore as AdamantiteStage, but
 * hands them to BankActionResolver and returns its own description slot. Its table is filled at
 * class load, before any getter can run.
 */
package blastfurnace.state;

public class AdamantiteWithGoldStage extends BankActionResolver {

	@Override
	protected int getCoalPerOre() {
		return OreType.ADAMANTITE.getCoalPerOre();
	}

	@Override
	public String describe() {
		return EncryptedStrings.textSlot43;
	}

	@Override
	protected int getBarId() {
		return intConstants5[1];
	}

	@Override
	public int getOreId() {
		return intConstants5[0];
	}

	@Override
	protected Step getWithdrawOre() {
		return withdrawAdamantiteOre;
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
