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
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntletsTask extends BlastFurnaceTask<ItemInteractTask> {

	@Inject
	public EquipGauntletsTask(SquireBlastFurnace furnace) {
		super(furnace, ItemInteractTask.class, (text) -> {
			int result;
			if (isZero(text.equals(EncryptedStrings.textSlot21) ? 1 : 0)
					&& isZero(text.equals(EncryptedStrings.textSlot02) ? 1 : 0)
					&& isZero(text.equals(EncryptedStrings.textSlot23) ? 1 : 0)
					&& !isNonZero(text.equals(EncryptedStrings.textSlot38) ? 1 : 0)) {
				result = intConstants4[0];
			} else {
				result = intConstants4[2];
			}
			return (result & 1) != 0;
		});
	}

	private static String[] stringConstants;

	private static int[] intConstants4;

	private static String decryptAes(String ciphertext, String secretKey) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants4[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants4() {
		intConstants4 = new int[5];
		intConstants4[0] = 0;
		intConstants4[1] = 0b11;
		intConstants4[2] = 0b1;
		intConstants4[3] = 0b10;
		intConstants4[4] = 8;
	}

	private static String decryptDes(String ciphertext, String secretKey) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants4[4]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants4[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants4[1]];
		stringConstants[intConstants4[0]] = decryptDes("", "");
		stringConstants[intConstants4[2]] = decryptAes("", "");
		stringConstants[intConstants4[3]] = decryptDes("", "");
	}

	static {
		initIntConstants4();
		initStringConstants();
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	@Override
	public boolean processStep(ItemInteractTask step, BlastFurnaceContext context) {
		Item item;
		if (isNonZero(Bank.isOpen() ? 1 : 0)) {
			item = Bank.Inventory.getFirst(step.getItemIds());
		} else {
			item = Inventory.getFirst(step.getItemIds());
		}

		if (isNull(item)) {
			return intConstants4[0] != 0;
		} else {
			item.interact(new String[]{stringConstants[intConstants4[0]], stringConstants[intConstants4[2]], stringConstants[intConstants4[3]]});
			return intConstants4[0] != 0;
		}
	}

}
