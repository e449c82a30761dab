package blastfurnace.state;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class BankWithdrawTask extends Step {
    private final int[] itemIds;

    public int[] getItemIds() {
        return this.itemIds;
    }

    public BankWithdrawTask(String taskName, int... pItemIds) {
        super(taskName);
        itemIds = pItemIds;
    }

    @Override
    public boolean execute(TaskContext context) {
        Item item = Bank.getFirst(this.itemIds);
        if (item == null)
            return false;
        else Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return true;
    }
}
