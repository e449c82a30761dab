package blastfurnace.state;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Bank filling coal bag")
public class BankCoalBagTask extends BlastFurnaceTask<ItemInteractTask> {

	@Inject
	public BankCoalBagTask(SquireBlastFurnace furnace) {
		super(furnace, ItemInteractTask.class, (s) -> s.toLowerCase().contains(stringConstants[intConstants2[3]]));
	}

	private static final int[] intConstants2 = new int[6];

	private static final String[] stringConstants = new String[4];

	private static String decryptDes(String ciphertext, String secretKey) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants2[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants2[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptAes(String ciphertext, String secretKey) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants2[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs each char with the repeating key
	private static String decryptXorBase64(String ciphertext, String secretKey) {
		ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		int keyIndex = intConstants2[0];
		char[] plaintextChars = secretKey.toCharArray();
		char[] cipherChars = ciphertext.toCharArray();
		int cipherLength = cipherChars.length;

		for (int index = intConstants2[0]; isLessThan(index, cipherLength); index++) {
			char character = cipherChars[index];
			stringBuilder.append((char) (character ^ plaintextChars[keyIndex % plaintextChars.length]));
			keyIndex++;
		}

		return String.valueOf(stringBuilder);
	}

	private static void initIntConstants2() {
		intConstants2[0] = 0;
		intConstants2[1] = 0b1;
		intConstants2[2] = 0b10;
		intConstants2[3] = 0b11;
		intConstants2[4] = 0xD ^ 0x9;
		intConstants2[5] = 8;
	}

	private static void initStringConstants() {
		stringConstants[intConstants2[0]] = decryptDes("", "");
		stringConstants[intConstants2[1]] = decryptAes("", "");
		stringConstants[intConstants2[2]] = decryptXorBase64("", "");
		stringConstants[intConstants2[3]] = decryptXorBase64("", "");
	}

	static {
		initIntConstants2();
		initStringConstants();
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	@Override
	public boolean processStep(ItemInteractTask step, BlastFurnaceContext context) {
		Item item = Bank.Inventory.getFirst(step.getItemIds());
		if (isNull(item)) {
			return intConstants2[0] != 0;
		} else {
			if (isNonZero(item.hasAction(stringConstants[intConstants2[0]]) ? 1 : 0)) {
				item.interact(stringConstants[intConstants2[1]]);
				return intConstants2[0] != 0;
			} else {
				item.interact(stringConstants[intConstants2[2]]);
				context.getTracker().syncBank();
				return intConstants2[1] != 0;
			}
		}
	}

}
