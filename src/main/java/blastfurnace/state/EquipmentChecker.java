/*
 * Reports whether any of a set of item ids is currently worn, by summing Equipment.getCount over
 * the ids. Two fixed id groups from the constants table back the gloves and goldsmith checks, and
 * both delegate to isAnyEquipped.
 */
package blastfurnace.state;

import net.unethicalite.api.items.Equipment;

public class EquipmentChecker
{
	private static int[] constants;
	static
	{
		initConstants();
	}

	public boolean hasGlovesEquipped()
	{
		return this.isAnyEquipped(EquipmentChecker.constants[9], EquipmentChecker.constants[10]);
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	/**
	 * Each id is queried separately in a one-element array and the counts are summed. The result
	 * is true only when the total is above zero, so an empty argument list gives false.
	 */
	public boolean isAnyEquipped(final int... array)
	{
		int n = EquipmentChecker.constants[0];
		final int length = array.length;
		int i = EquipmentChecker.constants[0];
		while (isLessThan(i, length))
		{
			final int n2 = array[i];
			final int[] ids = new int[EquipmentChecker.constants[1]];
			ids[EquipmentChecker.constants[0]] = n2;
			n += Equipment.getCount(ids);
			++i;
		}
		int n3;
		if (isPositive(n))
		{
			n3 = EquipmentChecker.constants[1];
			if (((0x45 ^ 0x36) & ~(0xD9 ^ 0xC0) ^ (0xA7 ^ 0x84 ^ (0x98 ^ 0x88) & ~(0xE8 ^ 0xC3))) <= " ".length())
			{
				return ((0x81 ^ 0xB5 ^ (0x13 ^ 0x7B)) & (37 + 35 - 31 + 131 ^ 117 + 120 - 181 + 107 ^ -" ".length())) != 0x0;
			}
		}
		else
		{
			n3 = EquipmentChecker.constants[0];
		}
		return (n3 & 0x1) != 0x0;
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	/**
	 * Index 1 holds 1, used both as the length of the one-element id array and as the true flag.
	 * Index 0 holds 0, used as the start index and the false flag.
	 */
	private static void initConstants()
	{
		(EquipmentChecker.constants = new int[11])[0] = 0;
		EquipmentChecker.constants[1] = " ".length();
		EquipmentChecker.constants[2] = 4;
		// item ids checked by hasGoldsmithBonusEquipped
		EquipmentChecker.constants[3] = 776;
		EquipmentChecker.constants[4] = 9795;
		EquipmentChecker.constants[5] = "  ".length();
		EquipmentChecker.constants[6] = 9796;
		EquipmentChecker.constants[7] = "   ".length();
		EquipmentChecker.constants[8] = 13280;
		// item ids checked by hasGlovesEquipped
		EquipmentChecker.constants[9] = 1580;
		EquipmentChecker.constants[10] = 27031;
	}

	/**
	 * Checks the ids at indexes 3, 4, 6 and 8. Indexes 5 and 7 hold small numbers that are not
	 * passed here.
	 */
	public boolean hasGoldsmithBonusEquipped()
	{
		return this.isAnyEquipped(EquipmentChecker.constants[3], EquipmentChecker.constants[4], EquipmentChecker.constants[6], EquipmentChecker.constants[8]);
	}
}
