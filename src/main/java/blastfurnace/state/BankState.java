package blastfurnace.state;

import net.unethicalite.api.items.Bank;

public class BankState {

	public boolean isBankReady() {
		return Bank.isOpen();
	}

	/** Whether the bank holds any of the items; known while it is closed too. */
	public boolean hasAnyItem(int... itemIds) {
		return Bank.getCount(itemIds) > 0;
	}
}
