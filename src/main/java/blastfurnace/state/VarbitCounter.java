/*
 * Sums client varbit values for keys that map to BarType entries, and measures how far those sums
 * have moved from baselines stored per key. recordBaselines captures the current value for every
 * BarType, and getDelta subtracts it, or 0 if none is stored. resetBaselines clears the baselines,
 * so deltas become the raw values again.
 */
package blastfurnace.state;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class VarbitCounter
{
	@Inject
	private Client client;
	private final Map<Integer, Integer> baselines;
	@Inject
	private SquireBlastFurnaceConfig config;
	private static int[] constants;
	static
	{
		initConstants();
	}

	public VarbitCounter()
	{
		this.baselines = new HashMap<>();
	}

	/**
	 * Each key is matched to the first BarType with that key, and its varbit value is added. A key
	 * with no BarType makes first.get() throw NoSuchElementException when assertions are off.
	 */
	public int sumVarbits(final int... array)
	{
		int n = VarbitCounter.constants[0];
		final int length = array.length;
		int i = VarbitCounter.constants[0];
		while (isLessThan(i, length))
		{
			final int n2 = array[i];
			final Optional<BarType> first = Arrays.stream(BarType.values()).filter(barType -> {
				final int length2;
				if (isEqual(barType.getKey(), n2))
				{
					length2 = VarbitCounter.constants[1];
					if ("  ".length() == 0)
					{
						return ((0x87 ^ 0x98) & ~(0x9E ^ 0xBF) ^ (0xB5 ^ 0x86 ^ (0x96 ^ 0xB1))) != 0x0;
					}
				}
				else
				{
					length2 = VarbitCounter.constants[0];
				}
				return (length2 & 0x1) != 0x0;
			}).findFirst();
			assert first.isPresent();
			n += this.client.getVarbitValue(first.get().getVarbitId());
			++i;
			if (-(0xE9 ^ 0xB5) > 0)
			{
				return ((0x1C ^ 0x52 ^ (0x77 ^ 0x4A)) & (97 + 212 - 160 + 90 ^ 29 + 167 - 111 + 103 ^ -" ".length()));
			}
		}
		return n;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	public int getDelta(final int n)
	{
		final int[] ids = new int[VarbitCounter.constants[1]];
		ids[VarbitCounter.constants[0]] = n;
		// With a baseline of 5 and a current value of 12 the result is 7. A key that was never
		// recorded gives the full 12.
		return this.sumVarbits(ids) - this.baselines.getOrDefault(n, VarbitCounter.constants[0]);
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	public boolean hasVarbitValue(final int... array)
	{
		int n;
		if (isPositive(this.sumVarbits(array)))
		{
			n = VarbitCounter.constants[1];
		}
		else
		{
			n = VarbitCounter.constants[0];
		}
		return (n & 0x1) != 0x0;
	}

	public int getZero()
	{
		return VarbitCounter.constants[0];
	}

	public void resetBaselines()
	{
		this.baselines.clear();
	}

	private static void initConstants()
	{
		(VarbitCounter.constants = new int[4])[0] = (0xD7 ^ 0x8F ^ (0xF6 ^ 0xAA)) & (0xE3 ^ 0x85 ^ (0x3F ^ 0x6D) ^ -" ".length());
		VarbitCounter.constants[1] = " ".length();
		// key looked up in matchesTarget
		VarbitCounter.constants[2] = 453;
		// multiplier applied to the target in matchesTarget
		VarbitCounter.constants[3] = 27;
	}

	/**
	 * True when the varbit sum for key 453 is below 27 times n. For n = 2 the limit is 54, so a
	 * value of 40 returns true and 54 returns false.
	 */
	public boolean matchesTarget(final int n)
	{
		final int[] ids = new int[VarbitCounter.constants[1]];
		ids[VarbitCounter.constants[0]] = VarbitCounter.constants[2];
		int n2;
		if (isLessThan(this.sumVarbits(ids), VarbitCounter.constants[3] * (n - this.getZero())))
		{
			n2 = VarbitCounter.constants[1];
		}
		else
		{
			n2 = VarbitCounter.constants[0];
		}
		return (n2 & 0x1) != 0x0;
	}

	/**
	 * Each BarType's key is stored with its current value, replacing any earlier baseline for that
	 * key.
	 */
	public void recordBaselines()
	{
		final BarType[] values = BarType.values();
		int i = VarbitCounter.constants[0];
		final int length = values.length;
		while (isLessThan(i, length))
		{
			final BarType barType = values[i];
			this.baselines.put(barType.getKey(), this.sumVarbits(barType.getKey()));
			++i;
			if (-"   ".length() > 0)
			{
				return;
			}
		}
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}
}
