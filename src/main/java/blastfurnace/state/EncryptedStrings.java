/*
 * Builds a table of 47 decoded strings once, when the class is first initialized, and publishes
 * them through the public static textSlot fields. The static block first fills indexTable, whose
 * entries hold their own positions. Then initStringPool sizes the pool from indexTable[47] and
 * fills each entry with one of three decoders: Base64 followed by repeating-key XOR, a cipher
 * keyed by a message digest of the salt, or DES keyed by the first 8 digest bytes. Each pool entry
 * is then copied into one field, and textSlot19 is left null.
 */
package blastfurnace.state;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedStrings {

	private static String[] stringPool;
	private static int[] indexTable;

	static {
		// This must run first. initStringPool and all three decoders read indexTable for the pool
		// size, the loop start, the cipher mode and the DES key length, and would hit a null array
		// if it were not built yet.
		initIndexTable();
		initStringPool();

		// Pool indexes 0 through 46 are each used exactly once. The field number does not match
		// the pool index, so any change here must follow this table rather than the names. A
		// decoder that failed leaves null in its field.
		textSlot46 = stringPool[indexTable[0]];
		textSlot11 = stringPool[indexTable[1]];
		textSlot25 = stringPool[indexTable[2]];
		textSlot36 = stringPool[indexTable[3]];
		textSlot35 = stringPool[indexTable[4]];
		textSlot08 = stringPool[indexTable[5]];
		textSlot22 = stringPool[indexTable[6]];
		textSlot12 = stringPool[indexTable[7]];
		textSlot24 = stringPool[indexTable[8]];
		textSlot30 = stringPool[indexTable[9]];
		textSlot13 = stringPool[indexTable[10]];
		textSlot14 = stringPool[indexTable[11]];
		textSlot42 = stringPool[indexTable[12]];
		textSlot02 = stringPool[indexTable[13]];
		textSlot26 = stringPool[indexTable[14]];
		textSlot21 = stringPool[indexTable[15]];
		textSlot07 = stringPool[indexTable[16]];
		textSlot48 = stringPool[indexTable[17]];
		textSlot23 = stringPool[indexTable[18]];
		textSlot38 = stringPool[indexTable[19]];
		textSlot37 = stringPool[indexTable[20]];
		textSlot03 = stringPool[indexTable[21]];
		textSlot28 = stringPool[indexTable[22]];
		textSlot10 = stringPool[indexTable[23]];
		textSlot33 = stringPool[indexTable[24]];
		textSlot19 = null;
		textSlot43 = stringPool[indexTable[25]];
		textSlot04 = stringPool[indexTable[26]];
		textSlot01 = stringPool[indexTable[27]];
		textSlot15 = stringPool[indexTable[28]];
		textSlot05 = stringPool[indexTable[29]];
		textSlot31 = stringPool[indexTable[30]];
		textSlot06 = stringPool[indexTable[31]];
		textSlot44 = stringPool[indexTable[32]];
		textSlot41 = stringPool[indexTable[33]];
		textSlot09 = stringPool[indexTable[34]];
		textSlot34 = stringPool[indexTable[35]];
		textSlot27 = stringPool[indexTable[36]];
		textSlot45 = stringPool[indexTable[37]];
		textSlot40 = stringPool[indexTable[38]];
		textSlot17 = stringPool[indexTable[39]];
		textSlot20 = stringPool[indexTable[40]];
		textSlot16 = stringPool[indexTable[41]];
		textSlot47 = stringPool[indexTable[42]];
		textSlot32 = stringPool[indexTable[43]];
		textSlot39 = stringPool[indexTable[44]];
		textSlot29 = stringPool[indexTable[45]];
		textSlot18 = stringPool[indexTable[46]];
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	/**
	 * These fields have no initializers. Static initializers run in text order, so giving one a
	 * value here would overwrite what the static block above already stored.
	 */
	public static String textSlot01;
	public static String textSlot02;
	public static String textSlot03;
	public static String textSlot04;
	public static String textSlot05;
	public static String textSlot06;
	public static String textSlot08;
	public static String textSlot07;
	public static String textSlot09;
	public static String textSlot10;
	public static String textSlot11;
	public static String textSlot12;
	public static String textSlot13;
	public static String textSlot14;
	public static String textSlot15;
	public static String textSlot16;
	public static String textSlot17;
	public static String textSlot18;
	public static String textSlot19;
	public static String textSlot20;
	public static String textSlot21;
	public static String textSlot22;
	public static String textSlot23;
	public static String textSlot24;
	public static String textSlot25;
	public static String textSlot26;
	public static String textSlot27;
	public static String textSlot28;
	public static String textSlot29;
	public static String textSlot30;
	public static String textSlot31;
	public static String textSlot32;
	public static String textSlot33;
	public static String textSlot36;
	public static String textSlot35;
	public static String textSlot34;
	public static String textSlot37;
	public static String textSlot38;
	public static String textSlot39;
	public static String textSlot40;
	public static String textSlot41;
	public static String textSlot42;
	public static String textSlot43;
	public static String textSlot44;
	public static String textSlot45;
	public static String textSlot46;
	public static String textSlot47;
	public static String textSlot48;

	// Base64-decodes the text, then XORs each char with the repeating key
	private static String decodeBase64Xor(String hashed, String key) {
		String decoded = hashed;
		// The Base64 bytes are turned into text as UTF-8 before the XOR, so the XOR works on
		// chars, not bytes. Malformed Base64 throws IllegalArgumentException, which this method
		// does not catch, so it aborts class initialization.
		decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		String targetText = decoded;
		StringBuilder clearText = new StringBuilder();
		String keyString = key;
		char[] keyChars = keyString.toCharArray();
		// Both counters start at indexTable[0], which is 0, and advance together, so keyIndex
		// always equals index. The modulo wraps the key: with a 3-char key, text position 4 uses
		// key char 1. An empty key makes the modulo divide by zero and throw ArithmeticException
		// once there is any text.
		int keyIndex = indexTable[0];
		char[] textChars = targetText.toCharArray();
		int length = textChars.length;
		int index = indexTable[0];
		while (EncryptedStrings.isLessThan(index, length)) {
			char c = textChars[index];
			// Example: 'A' (0x41) XOR key char 0x20 gives 'a' (0x61). Applying the same key char
			// again restores 'A', so the same routine both encodes and decodes.
			clearText.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++index;
			"".length();
			// 62 ^ 0x3E is 0, so the test reads 0 >= 0. It holds on each pass and sends control
			// back to the loop condition.
			if (-(62 ^ 0x3E) >= 0) continue;
			return null;
		}
		return String.valueOf(clearText);
	}

	/**
	 * Decodes the Base64 input, then decrypts with the cipher named in getInstance. The full
	 * digest of the salt is used as the key bytes, so the key length equals the digest length. Any
	 * exception, from an unknown algorithm through a bad key or bad padding, is printed and turned
	 * into a null return, so initialization goes on with a null pool entry.
	 */
	private static String decryptWithDigestKey(String encrypted, String salt) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// mode 2 is Cipher.DECRYPT_MODE
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same flow as decryptWithDigestKey, but for DES. Only the first indexTable[8] bytes, which is
	 * 8, of the digest are kept. Failures are likewise printed and returned as null rather than
	 * thrown.
	 */
	private static String decryptDes(String encrypted, String salt) {
		try {
			// DES keys are 8 bytes, so the digest is truncated
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)), indexTable[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each pool entry is written once, at its own index. Which decoder a position uses is fixed by
	 * the call made here. The encoded text and salt or key given to each call must match that
	 * decoder's format, or the entry ends up null or the XOR path throws.
	 */
	private static void initStringPool() {
		// indexTable[47] is 47, so the pool has one entry for each index 0 through 46 and nothing
		// more.
		stringPool = new String[indexTable[47]];
		stringPool[indexTable[0]] = decryptDes("", "");
		stringPool[indexTable[1]] = decryptWithDigestKey("", "");
		stringPool[indexTable[2]] = decryptWithDigestKey("", "");
		stringPool[indexTable[3]] = decryptDes("", "");
		stringPool[indexTable[4]] = decryptWithDigestKey("", "");
		stringPool[indexTable[5]] = decryptWithDigestKey("", "");
		stringPool[indexTable[6]] = decodeBase64Xor("",
				"");
		stringPool[indexTable[7]] = decryptWithDigestKey("", "");
		stringPool[indexTable[8]] = decryptWithDigestKey("", "");
		stringPool[indexTable[9]] = decryptDes("", "");
		stringPool[indexTable[10]] = decodeBase64Xor("", "");
		stringPool[indexTable[11]] = decryptWithDigestKey("", "");
		stringPool[indexTable[12]] = decryptWithDigestKey("",
				"");
		stringPool[indexTable[13]] = decryptDes("", "");
		stringPool[indexTable[14]] = decryptWithDigestKey("", "");
		stringPool[indexTable[15]] = decryptWithDigestKey("", "");
		stringPool[indexTable[16]] = decodeBase64Xor("", "");
		stringPool[indexTable[17]] = decryptWithDigestKey("", "");
		stringPool[indexTable[18]] = decryptDes("", "");
		stringPool[indexTable[19]] = decodeBase64Xor("", "");
		stringPool[indexTable[20]] = decryptWithDigestKey("", "");
		stringPool[indexTable[21]] = decryptDes("", "");
		stringPool[indexTable[22]] = decryptDes("", "");
		stringPool[indexTable[23]] = decryptWithDigestKey("", "");
		stringPool[indexTable[24]] = decryptWithDigestKey("", "");
		stringPool[indexTable[25]] = decryptDes("", "");
		stringPool[indexTable[26]] = decryptDes("", "");
		stringPool[indexTable[27]] = decryptWithDigestKey("", "");
		stringPool[indexTable[28]] = decryptWithDigestKey("", "");
		stringPool[indexTable[29]] = decodeBase64Xor("", "");
		stringPool[indexTable[30]] = decryptDes("", "");
		stringPool[indexTable[31]] = decodeBase64Xor("", "");
		stringPool[indexTable[32]] = decryptDes("", "");
		stringPool[indexTable[33]] = decodeBase64Xor("",
				"");
		stringPool[indexTable[34]] = decryptWithDigestKey("", "");
		stringPool[indexTable[35]] = decryptDes("", "");
		stringPool[indexTable[36]] = decryptDes("", "");
		stringPool[indexTable[37]] = decryptDes("", "");
		stringPool[indexTable[38]] = decryptWithDigestKey("", "");
		stringPool[indexTable[39]] = decodeBase64Xor("", "");
		stringPool[indexTable[40]] = decryptDes("", "");
		stringPool[indexTable[41]] = decryptWithDigestKey("", "");
		stringPool[indexTable[42]] = decodeBase64Xor("", "");
		stringPool[indexTable[43]] = decryptDes("", "");
		stringPool[indexTable[44]] = decryptDes("", "");
		stringPool[indexTable[45]] = decryptDes("", "");
		stringPool[indexTable[46]] = decryptDes("", "");
	}

	// each slot holds its own index; the last one is the pool size
	private static void initIndexTable() {
		// The 48 entries serve several roles: 0 through 46 index the pool, and 47 gives the pool
		// size. The decoders also use entry 0 as the loop start, 2 as the cipher mode and 8 as the
		// DES key length, so changing a value here changes those too.
		indexTable = new int[48];
		indexTable[0] = 0;
		indexTable[1] = 1;
		indexTable[2] = 2;
		indexTable[3] = 3;
		indexTable[4] = 4;
		indexTable[5] = 5;
		indexTable[6] = 6;
		indexTable[7] = 7;
		indexTable[8] = 8;
		indexTable[9] = 9;
		indexTable[10] = 10;
		indexTable[11] = 11;
		indexTable[12] = 12;
		indexTable[13] = 13;
		indexTable[14] = 14;
		indexTable[15] = 15;
		indexTable[16] = 16;
		indexTable[17] = 17;
		indexTable[18] = 18;
		indexTable[19] = 19;
		indexTable[20] = 20;
		indexTable[21] = 21;
		indexTable[22] = 22;
		indexTable[23] = 23;
		indexTable[24] = 24;
		indexTable[25] = 25;
		indexTable[26] = 26;
		indexTable[27] = 27;
		indexTable[28] = 28;
		indexTable[29] = 29;
		indexTable[30] = 30;
		indexTable[31] = 31;
		indexTable[32] = 32;
		indexTable[33] = 33;
		indexTable[34] = 34;
		indexTable[35] = 35;
		indexTable[36] = 36;
		indexTable[37] = 37;
		indexTable[38] = 38;
		indexTable[39] = 39;
		indexTable[40] = 40;
		indexTable[41] = 41;
		indexTable[42] = 42;
		indexTable[43] = 43;
		indexTable[44] = 44;
		indexTable[45] = 45;
		indexTable[46] = 46;
		indexTable[47] = 47;

	}

}
