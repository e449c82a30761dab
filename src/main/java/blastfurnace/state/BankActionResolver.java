package blastfurnace.state;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Picks one step per call by testing conditions in a fixed order and returning the first match, so
 * moving a check changes which step wins.
 */
public abstract class BankActionResolver
extends BankActionBase {
    private static int[] intConstants;

    static {
        BankActionResolver.initConstants();
    }

    @Override
    public Step nextStep(BlastFurnaceController controller) {
        Step gearStep = this.resolveGearStep(controller);
        if (gearStep != null) {
            return gearStep;
        }
        // The threshold multiplier depends on whether either intConstants[8] or intConstants[9] is
        // worn: intConstants[12] if so, else intConstants[13].
        int reserveAmount = controller.getEquipment().isAnyEquipped(intConstants[8], intConstants[9]) ? intConstants[12] : intConstants[13];
        // A trip is needed when the varbit sum falls below reserveAmount * (getCoalPerOre() -
        // getZero()). With a multiplier of 3, a coal per ore of 10 and a zero of 4, a sum of 17 is
        // under 18 and sets it. A non-positive difference means a non-negative sum never sets it.
        boolean needsBankTrip = controller.getVarbitCounter().sumVarbits(intConstants[14]) < reserveAmount * (this.getCoalPerOre() - controller.getVarbitCounter().getZero());
        // Checked before the main branch, so holding intConstants[15] with no goldsmith bonus item
        // worn equips the gauntlets even if later checks would match.
        if (controller.getInventory().containsAny(intConstants[15]) && !controller.getEquipment().hasGoldsmithBonusEquipped()) {
            return this.equipGauntlets;
        }
        // The furnace branch runs only while neither intConstants[14] nor intConstants[15] is
        // carried; otherwise putOreOnBelt.
        if (!controller.getInventory().containsAny(intConstants[14], intConstants[15])) {
            if (controller.getInventory().containsAny(this.getOreId()) && !needsBankTrip) {
                return this.putOreOnBelt;
            }
            // && binds tighter than ||. This matches when canEmptyCoalBag holds and the player
            // is idle, or when the worn multiplier applies and the player is not moving.
            if (controller.getConditions().canEmptyCoalBag() && (controller.getPlayer().isIdle() || reserveAmount == intConstants[12] && !controller.getPlayer().isMoving())) {
                return this.emptyCoalBag;
            }
            if (controller.getConditions().canFillCoalBag()) {
                return this.fillCoalBag;
            }
            // With the varbit set, the choice depends on whether ice gloves are worn.
            if (controller.getVarbitCounter().hasVarbitValue(this.getBarId(), intConstants[16])) {
                if (!controller.getEquipment().hasGlovesEquipped()) {
                    return this.equipIceGloves;
                }
                return this.takeBars;
            }
            if (controller.getBankState().isBankReady()) {
                // With the bank ready, the order is: deposit carried items, equip the gauntlets when a
                // trip is needed and no bonus item is worn, wait while busy, withdraw, then fall back.
                if (controller.getInventory().containsAny(intConstants[16], this.getBarId(), this.getOreId())) {
                    return this.depositInventory;
                }
                if (needsBankTrip && !controller.getEquipment().hasGoldsmithBonusEquipped()) {
                    return this.equipGauntlets;
                }
                if (!controller.getPlayer().isIdle()) {
                    // A busy player gets walkToBankChest while moving and useBankChest while
                    // stationary.
                    return controller.getPlayer().isMoving() ? this.walkToBankChest : this.useBankChest;
                }
                if (needsBankTrip) {
                    return this.withdrawGoldOre;
                }
                if (!controller.getInventory().containsAny(this.getOreId())) {
                    return this.getWithdrawOre();
                }
            }
            // Reached when the bank is not ready or no bank-ready check matched.
            return this.openBankChest;
        }
        return this.putOreOnBelt;
    }

    /**
     * Returns null only when every gear and supply condition already holds. Each bank step runs
     * only with the bank open (or ready); otherwise openBankChest is returned.
     */
    private Step resolveGearStep(BlastFurnaceController controller) {
        if (!Inventory.contains(intConstants[2], intConstants[4])) {
            return Bank.isOpen() ? this.withdrawCoalBag : this.openBankChest;
        }
        if (!Inventory.contains(intConstants[5], intConstants[6]) && !controller.getEquipment().hasGlovesEquipped()) {
            return Bank.isOpen() ? this.withdrawIceGloves : this.openBankChest;
        }
        if (controller.getBankState().hasAnyItem(intConstants[7]) && !Inventory.contains(intConstants[7]) && !Equipment.contains(intConstants[7])) {
            return controller.getBankState().isBankReady() ? this.withdrawMaxCape : this.openBankChest;
        }
        if (Inventory.contains(intConstants[7]) && !Equipment.contains(intConstants[7])) {
            return this.equipMaxCape;
        }
        // The equipment check also lists intConstants[7], so wearing it skips this step too.
        if (controller.getBankState().hasAnyItem(intConstants[8], intConstants[9]) && !Inventory.contains(intConstants[8], intConstants[9]) && !Equipment.contains(intConstants[8], intConstants[9], intConstants[7])) {
            return Bank.isOpen() ? this.withdrawSmithingCape : this.openBankChest;
        }
        if (Inventory.contains(intConstants[8], intConstants[9]) && !Equipment.contains(intConstants[8], intConstants[9], intConstants[7])) {
            return this.equipSmithingCape;
        }
        if (!Inventory.contains(intConstants[11]) && !controller.getEquipment().hasGoldsmithBonusEquipped()) {
            return Bank.isOpen() ? this.withdrawGauntlets : this.openBankChest;
        }
        if (!controller.getEquipment().hasGlovesEquipped() && !controller.getEquipment().hasGoldsmithBonusEquipped()) {
            return this.equipGauntlets;
        }
        return null;
    }

    // Table of item ids, array sizes and amounts used by the checks above
    private static void initConstants() {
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
}
