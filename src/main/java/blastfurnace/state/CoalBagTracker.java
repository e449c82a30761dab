/*
 * Tracks a bag's fill level as a count kept between zero and a settable capacity (27 at start),
 * alongside a separate counter. The two sync methods adjust the count from Bank.isOpen and live
 * inventory queries. Every change goes through setCount, so the clamp always holds, and isEmpty
 * and isFull read that clamped count.
 */
package blastfurnace.state;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@Singleton
public class CoalBagTracker
{
	@Inject
	private InventorySnapshot snapshot;

	private int capacity = CoalBagTracker.constants[0];
	private int counter = CoalBagTracker.constants[1];
	private static final int MIN_COUNT;
	private int count;
	private static int[] constants;
	static
	{
		CoalBagTracker.initConstants();
		MIN_COUNT = CoalBagTracker.constants[1];
	}

	private static boolean isPositive(int n)
	{
		return n > 0;
	}

	private static void initConstants()
	{
		(CoalBagTracker.constants = new int[4])[0] = 27;
		// Evaluates to 0. It serves as the lower clamp bound, the starting counter value and the
		// index into one-element arrays.
		CoalBagTracker.constants[1] = (0xBF ^ 0x89) & ~(0x87 ^ 0xB9);
		CoalBagTracker.constants[2] = " ".length();
		// item id added to the count when the bag is filled from the inventory
		CoalBagTracker.constants[3] = 453;
	}

	/**
	 * With any argument, the counter takes the first one and ignores the rest. With no arguments
	 * it is incremented, so setCounter() counts up by one.
	 */
	public void setCounter(final int... array)
	{
		if (isPositive(array.length))
		{
			this.counter = array[CoalBagTracker.constants[1]];
		}
		else
		{
			++this.counter;
		}
	}

	public boolean isEmpty()
	{
		int n;
		if (isZero(this.count))
		{
			n = CoalBagTracker.constants[2];
		}
		else
		{
			n = CoalBagTracker.constants[1];
		}
		return (n & 0x1) != 0x0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	/**
	 * With the bank open the count drops to zero. Otherwise each free inventory slot is
	 * subtracted: a count of 10 with 15 free slots gives -5, which is clamped to 0.
	 */
	public void syncInventory()
	{
		if (isNonZero(Bank.isOpen() ? 1 : 0))
		{
			this.setCount(CoalBagTracker.constants[1]);
		}
		else
		{
			this.setCount(this.count - Inventory.getFreeSlots());
		}
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	public int getCapacity()
	{
		return this.capacity;
	}

	public int getCount()
	{
		return this.count;
	}

	/**
	 * With the bank open the count is set to capacity. Otherwise the counter is reset to zero and
	 * the inventory count of the id in constants[3] is added: 20 plus 12 gives 32, clamped to 27
	 * at the default capacity.
	 */
	public void syncBank()
	{
		if (isNonZero(Bank.isOpen() ? 1 : 0))
		{
			this.setCount(this.capacity);
		}
		else
		{
			this.counter = CoalBagTracker.constants[1];
			final int[] ids = new int[CoalBagTracker.constants[2]];
			ids[CoalBagTracker.constants[1]] = CoalBagTracker.constants[3];
			this.setCount(this.count + Inventory.getCount(ids));
		}
	}

	/**
	 * Clamps into 0..capacity. If capacity was set below zero, Math.min wins and the count equals
	 * that capacity.
	 */
	public void setCount(final int n)
	{
		this.count = Math.min(Math.max(n, CoalBagTracker.constants[1]), this.capacity);
	}

	public boolean isFull()
	{
		int n;
		if (isEqual(this.count, this.capacity))
		{
			n = CoalBagTracker.constants[2];
		}
		else
		{
			n = CoalBagTracker.constants[1];
		}
		return (n & 0x1) != 0x0;
	}

	/**
	 * Changing capacity does not re-clamp the current count, so isFull compares against the new
	 * value only from the next setCount.
	 */
	public void setCapacity(final int capacity)
	{
		this.capacity = capacity;
	}

	public int getCounter()
	{
		return this.counter;
	}
}
