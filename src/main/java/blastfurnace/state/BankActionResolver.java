package blastfurnace.state;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Picks one task per call by testing conditions in a fixed order and returning the first match, so
 * moving a check changes which task wins.
 */
public abstract class BankActionResolver
extends BankActionBase {
    private static int[] intConstants;

    static {
        BankActionResolver.initConstants2();
    }

    @Override
    public Step createAction(BlastFurnaceController controller) {
        Step bankAction = this.resolveBankAction(controller);
        if (BankActionResolver.isNotNull3(bankAction)) {
            return bankAction;
        }
        // The threshold multiplier depends on whether either intConstants[8] or intConstants[9] is
        // worn: intConstants[12] if so, else intConstants[13].
        int reserveAmount = BankActionResolver.isNonZero2(controller.getBanking().isAnyEquipped(intConstants[8], intConstants[9]) ? 1 : 0) ? intConstants[12] : intConstants[13];
        // A trip is needed when the varbit sum falls below reserveAmount * (getMaxDistance() -
        // getZero()). With a multiplier of 3, a distance of 10 and a zero of 4, a sum of 17 is
        // under 18 and sets it. A non-positive difference means a non-negative sum never sets it.
        boolean needsBankTrip = BankActionResolver.isLess2(controller.getInventoryRules().sumVarbits(intConstants[14]), reserveAmount * (this.getMaxDistance() - controller.getInventoryRules().getZero()));
        // Checked before the main branch, so holding intConstants[15] with no secondary items in
        // the bank idles even if later checks would match.
        if (BankActionResolver.isNonZero2(controller.getInventoryState().containsAny(intConstants[15]) ? 1 : 0) && BankActionResolver.isZero4(controller.getBanking().hasSecondaryItems() ? 1 : 0)) {
            return this.idleTask;
        }
        // The furnace branch runs only while neither intConstants[14] nor intConstants[15] is
        // carried; otherwise defaultAction.
        if (BankActionResolver.isZero4(controller.getInventoryState().containsAny(intConstants[14], intConstants[15]) ? 1 : 0)) {
            if (BankActionResolver.isNonZero2(controller.getInventoryState().containsAny(this.getSecondaryItemId()) ? 1 : 0) && BankActionResolver.isZero4(needsBankTrip ? 1 : 0)) {
                return this.defaultAction;
            }
            // && binds tighter than ||. This matches when barInventoryCheck holds and the player
            // is idle, or when the worn multiplier applies and the player is not moving.
            if (BankActionResolver.isNonZero2(controller.getFurnaceState().barInventoryCheck() ? 1 : 0) && (!BankActionResolver.isZero4(controller.getPlayer().isIdle() ? 1 : 0) || BankActionResolver.intsEqual(reserveAmount, intConstants[12]) && BankActionResolver.isZero4(controller.getPlayer().isMoving() ? 1 : 0))) {
                return this.coalInventoryCheck;
            }
            if (BankActionResolver.isNonZero2(controller.getFurnaceState().oreWithdrawalCheck() ? 1 : 0)) {
                return this.furnaceObject;
            }
            // With the varbit set, the choice depends on whether the bank still holds primary
            // items.
            if (BankActionResolver.isNonZero2(controller.getInventoryRules().hasVarbitValue(this.getPrimaryItemId(), intConstants[16]) ? 1 : 0)) {
                if (BankActionResolver.isZero4(controller.getBanking().hasPrimaryItems() ? 1 : 0)) {
                    return this.furnaceWidgetFour;
                }
                return this.furnaceWidgetThree;
            }
            if (BankActionResolver.isNonZero2(controller.getBankState().isBankReady() ? 1 : 0)) {
                // With the bank ready, the order is: deposit carried items, idle when a trip is
                // needed but no secondary items remain, wait while busy, withdraw, then fall back.
                if (BankActionResolver.isNonZero2(controller.getInventoryState().containsAny(intConstants[16], this.getPrimaryItemId(), this.getSecondaryItemId()) ? 1 : 0)) {
                    return this.oreDepositCheck;
                }
                if (BankActionResolver.isNonZero2(needsBankTrip ? 1 : 0) && BankActionResolver.isZero4(controller.getBanking().hasSecondaryItems() ? 1 : 0)) {
                    return this.idleTask;
                }
                if (BankActionResolver.isZero4(controller.getPlayer().isIdle() ? 1 : 0)) {
                    // A busy player gets furnaceWidgetOne while moving and barInventoryCheck while
                    // stationary.
                    return BankActionResolver.isNonZero2(controller.getPlayer().isMoving() ? 1 : 0) ? this.furnaceWidgetOne : this.barInventoryCheck;
                }
                if (BankActionResolver.isNonZero2(needsBankTrip ? 1 : 0)) {
                    return this.barWithdrawal;
                }
                if (BankActionResolver.isZero4(controller.getInventoryState().containsAny(this.getSecondaryItemId()) ? 1 : 0)) {
                    return this.getFallbackAction();
                }
            }
            // Reached when the bank is not ready or no bank-ready check matched.
            return this.furnaceWidgetTwo;
        }
        return this.defaultAction;
    }

    private static boolean isNonZero2(int n) {
        return n != 0;
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    private static boolean isZero4(int n) {
        return n == 0;
    }

    private static boolean isLess2(int a, int b) {
        return a < b;
    }


    /**
     * Returns null only when every gear and supply condition already holds. Each bank step runs
     * only with the bank open (or ready); otherwise furnaceWidgetTwo is returned.
     */
    private Step resolveBankAction(BlastFurnaceController controller) {
        if (BankActionResolver.isZero4(Inventory.contains(intConstants[2], intConstants[4]) ? 1 : 0)) {
            return Bank.isOpen() ? this.oreWithdrawal : this.furnaceWidgetTwo;
        }
        if (BankActionResolver.isZero4(Inventory.contains(intConstants[5], intConstants[6]) ? 1 : 0) && BankActionResolver.isZero4(controller.getBanking().hasPrimaryItems() ? 1 : 0)) {
            return Bank.isOpen() ? this.oreDeposit : this.furnaceWidgetTwo;
        }
        if (BankActionResolver.isNonZero2(controller.getBankState().hasAnyItem(intConstants[7]) ? 1 : 0) && BankActionResolver.isZero4(Inventory.contains(intConstants[7]) ? 1 : 0) && BankActionResolver.isZero4(Equipment.contains(intConstants[7]) ? 1 : 0)) {
            return controller.getBankState().isBankReady() ? this.fuelBankAction : this.furnaceWidgetTwo;
        }
        if (BankActionResolver.isNonZero2(Inventory.contains(intConstants[7]) ? 1 : 0) && BankActionResolver.isZero4(Equipment.contains(intConstants[7]) ? 1 : 0)) {
            return this.coalBankCheck;
        }
        // The equipment check also lists intConstants[7], so wearing it skips this step too.
        if (BankActionResolver.isNonZero2(controller.getBankState().hasAnyItem(intConstants[8], intConstants[9]) ? 1 : 0) && BankActionResolver.isZero4(Inventory.contains(intConstants[8], intConstants[9]) ? 1 : 0) && BankActionResolver.isZero4(Equipment.contains(intConstants[8], intConstants[9], intConstants[7]) ? 1 : 0)) {
            return Bank.isOpen() ? this.oreBankAction : this.furnaceWidgetTwo;
        }
        if (BankActionResolver.isNonZero2(Inventory.contains(intConstants[8], intConstants[9]) ? 1 : 0) && BankActionResolver.isZero4(Equipment.contains(intConstants[8], intConstants[9], intConstants[7]) ? 1 : 0)) {
            return this.barBankCheck;
        }
        if (BankActionResolver.isZero4(Inventory.contains(intConstants[11]) ? 1 : 0) && BankActionResolver.isZero4(controller.getBanking().hasSecondaryItems() ? 1 : 0)) {
            return Bank.isOpen() ? this.ingotDeposit : this.furnaceWidgetTwo;
        }
        if (BankActionResolver.isZero4(controller.getBanking().hasPrimaryItems() ? 1 : 0) && BankActionResolver.isZero4(controller.getBanking().hasSecondaryItems() ? 1 : 0)) {
            return this.idleTask;
        }
        return null;
    }

    // Table of item ids, array sizes and amounts used by the checks above
    private static void initConstants2() {
        // Size 17 must cover the highest index used, 16.
        intConstants = new int[17];
        BankActionResolver.intConstants[0] = "  ".length();
        BankActionResolver.intConstants[1] = (246 ^ 165) & ~(144 ^ 195);
        BankActionResolver.intConstants[2] = ~20484 & 32503;
        BankActionResolver.intConstants[3] = " ".length();
        BankActionResolver.intConstants[4] = ~2 & 24482;
        BankActionResolver.intConstants[5] = -(~16388 & 30919) & (~16656 & 32766);
        BankActionResolver.intConstants[6] = -(~31232 & 32329) & (~4640 & 32767);
        BankActionResolver.intConstants[7] = -(52 ^ 60) & (~24 & 13311);
        BankActionResolver.intConstants[8] = -(~13314 & 30143) & (~0 & 26623);
        BankActionResolver.intConstants[9] = -(~18118 & 22495) & (~163 & 14335);
        BankActionResolver.intConstants[10] = "   ".length();
        BankActionResolver.intConstants[11] = ~52 & 828;
        BankActionResolver.intConstants[12] = 61 ^ 78 ^ (197 ^ 173);
        BankActionResolver.intConstants[13] = 128 ^ 154;
        BankActionResolver.intConstants[14] = -(~324 & 17277) & (~5120 & 22525);
        BankActionResolver.intConstants[15] = -(~9544 & 30540) & (~8192 & 29631);
        BankActionResolver.intConstants[16] = ~138 & 2495;
    }

    private static boolean isNotNull3(Object object) {
        return object != null;
    }
}
