package blastfurnace.state;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class ItemInteractTask
        extends Step {
    // Action strings, decoded once at class load.
    private static final String[] STRINGS = new String[9];
    private final int[] itemIds;

    static {
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decodeXor("", "");
        STRINGS[2] = decryptCipher("", "");
        STRINGS[3] = decryptDes("", "");
        STRINGS[4] = decryptCipher("", "");
        STRINGS[5] = decryptCipher("", "");
        STRINGS[6] = decodeXor("", "");
        STRINGS[7] = decodeXor("", "");
        STRINGS[8] = decryptCipher("", "");
    }

    public int[] getItemIds() {
        return itemIds;
    }

    public ItemInteractTask(String taskName, int... itemIds) {
        super(taskName);
        this.itemIds = itemIds;
    }

    @Override
    public boolean execute(TaskContext context) {
        Item item;
        item = Bank.isOpen() ? Bank.Inventory.getFirst(this.itemIds) : Inventory.getFirst(itemIds);
        if (item == null)
            return false;
        // The first part of the task name selects the action.
        String string = this.name.split(STRINGS[0])[0];
        int n = -1;
        switch (string.hashCode()) {
            case -1850958250:
                if (string.equals(STRINGS[2]))
                    n = 1;
                break;
            case 2189731:
                if (string.equals(STRINGS[3]))
                    n = 2;
                break;
            case 67081517:
                if (string.equals(STRINGS[4]))
                    n = 3;
                break;
            case 67205136:
                if (string.equals(STRINGS[1]))
                    n = 0;
                break;
            default:
                break;
        }
        switch (n) {
            case 0:
                item.interact(STRINGS[5], STRINGS[6], STRINGS[7]);
                break;
            case 1:
            case 2:
                item.interact(STRINGS[8]);
                context.getTracker().syncBank();
                break;
            case 3:
                item.interact(string);
                context.getTracker().syncInventory();
                break;
            default:
                item.interact(string);
                break;
        }
        return true;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
