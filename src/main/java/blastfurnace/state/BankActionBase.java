package blastfurnace.state;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Default decision order; BankActionResolver overrides createAction with a reserve multiplier that
 * depends on worn items.
 */
public abstract class BankActionBase
extends FurnaceStage {
    private static int[] intTable;

    static {
        BankActionBase.initTable();
    }

    @Override
    public Step createAction(BlastFurnaceController controller) {
        Step action = this.resolveBankAction(controller);
        if (BankActionBase.isNotNull(action)) {
            return action;
        }
        // The threshold is intTable[8] * (getMaxDistance() - getZero()). If the difference is zero
        // or negative, a non-negative sum never sets it.
        boolean needsBankTrip = BankActionBase.isLess(controller.getInventoryRules().sumVarbits(intTable[7]), intTable[8] * (this.getMaxDistance() - controller.getInventoryRules().getZero()));
        // Enters the furnace branch only without intTable[7], and when the secondary item is
        // missing or a trip is needed.
        if (BankActionBase.isZero(Inventory.contains(intTable[7]) ? 1 : 0) && (!BankActionBase.isNonZero(Inventory.contains(this.getSecondaryItemId()) ? 1 : 0) || !BankActionBase.isZero(needsBankTrip ? 1 : 0))) {
            // Only requires the player to be stationary, unlike the idle test in the subclass.
            if (BankActionBase.isNonZero(controller.getFurnaceState().barInventoryCheck() ? 1 : 0) && BankActionBase.isZero(controller.getPlayer().isMoving() ? 1 : 0)) {
                return this.coalInventoryCheck;
            }
            if (BankActionBase.isNonZero(controller.getFurnaceState().oreWithdrawalCheck() ? 1 : 0)) {
                return this.furnaceObject;
            }
            if (BankActionBase.isNonZero(controller.getInventoryRules().hasVarbitValue(this.getPrimaryItemId()) ? 1 : 0)) {
                return this.furnaceWidgetThree;
            }
            // The order matters: deposit, wait while moving, withdraw, then fall back.
            if (BankActionBase.isNonZero(controller.getBankState().isBankReady() ? 1 : 0)) {
                if (BankActionBase.isNonZero(controller.getInventoryState().containsAny(this.getPrimaryItemId(), this.getSecondaryItemId()) ? 1 : 0)) {
                    return this.oreDepositCheck;
                }
                if (BankActionBase.isNonZero(controller.getPlayer().isMoving() ? 1 : 0)) {
                    return this.furnaceWidgetOne;
                }
                if (BankActionBase.isNonZero(needsBankTrip ? 1 : 0)) {
                    return this.coalWithdrawal;
                }
                if (BankActionBase.isZero(controller.getInventoryState().containsAny(this.getSecondaryItemId()) ? 1 : 0)) {
                    return this.getFallbackAction();
                }
            }
            return this.furnaceWidgetTwo;
        }
        return this.defaultAction;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Table of item ids, array sizes and amounts used by the checks in this class
    private static void initTable() {
        // Size 9 must cover the highest index used, 8.
        intTable = new int[9];
        BankActionBase.intTable[0] = "  ".length();
        BankActionBase.intTable[1] = (167 ^ 185) & ~(75 ^ 85);
        BankActionBase.intTable[2] = -(~9376 & 13733) & (~8 & 16383);
        BankActionBase.intTable[3] = " ".length();
        BankActionBase.intTable[4] = -(~17541 & 25815) & (~4 & 32757);
        BankActionBase.intTable[5] = -(~28 & 31198) & (~2 & 32751);
        BankActionBase.intTable[6] = ~576 & 27607;
        BankActionBase.intTable[7] = ~1048 & 1501;
        BankActionBase.intTable[8] = 26 ^ 47 ^ (7 ^ 41);
    }

    protected abstract int getMaxDistance();

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Returns null when none of the three conditions matches, letting createAction continue.
     */
    private Step resolveBankAction(BlastFurnaceController controller) {
        if (BankActionBase.isZero(Inventory.contains(intTable[2], intTable[4]) ? 1 : 0)) {
            return Bank.isOpen() ? this.oreWithdrawal : this.furnaceWidgetTwo;
        }
        if (BankActionBase.isZero(Inventory.contains(intTable[5], intTable[6]) ? 1 : 0) && BankActionBase.isZero(Equipment.contains(intTable[5], intTable[6]) ? 1 : 0)) {
            return Bank.isOpen() ? this.oreDeposit : this.furnaceWidgetTwo;
        }
        // Reached only when intTable[5] or intTable[6] is present somewhere. Carrying it returns
        // furnaceWidgetFour; wearing it alone yields null.
        if (BankActionBase.isNonZero(Inventory.contains(intTable[5], intTable[6]) ? 1 : 0)) {
            return this.furnaceWidgetFour;
        }
        return null;
    }

    protected abstract int getPrimaryItemId();

    /**
     * Returned when the bank is ready, nothing needs depositing, the player is still, no trip is
     * needed and the secondary item is absent.
     */
    protected abstract Step getFallbackAction();

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public abstract int getSecondaryItemId();
}
