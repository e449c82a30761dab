package blastfurnace.state;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Default decision order; BankActionResolver overrides nextStep with a reserve multiplier that
 * depends on worn items.
 */
public abstract class BankActionBase
extends FurnaceStage {
    private static int[] intTable;

    static {
        BankActionBase.initTable();
    }

    @Override
    public Step nextStep(BlastFurnaceController controller) {
        Step gearStep = this.resolveGearStep(controller);
        if (gearStep != null) {
            return gearStep;
        }
        // The threshold is intTable[8] * (getCoalPerOre() - getZero()). If the difference is zero
        // or negative, a non-negative sum never sets it.
        boolean needsBankTrip = controller.getVarbitCounter().sumVarbits(intTable[7]) < intTable[8] * (this.getCoalPerOre() - controller.getVarbitCounter().getZero());
        // Enters the furnace branch only without intTable[7], and when the ore is missing or a
        // trip is needed.
        if (!Inventory.contains(intTable[7]) && (!Inventory.contains(this.getOreId()) || needsBankTrip)) {
            // Only requires the player to be stationary, unlike the idle test in the subclass.
            if (controller.getConditions().canEmptyCoalBag() && !controller.getPlayer().isMoving()) {
                return this.emptyCoalBag;
            }
            if (controller.getConditions().canFillCoalBag()) {
                return this.fillCoalBag;
            }
            if (controller.getVarbitCounter().hasVarbitValue(this.getBarId())) {
                return this.takeBars;
            }
            // The order matters: deposit, wait while moving, withdraw, then fall back.
            if (controller.getBankState().isBankReady()) {
                if (controller.getInventory().containsAny(this.getBarId(), this.getOreId())) {
                    return this.depositInventory;
                }
                if (controller.getPlayer().isMoving()) {
                    return this.walkToBankChest;
                }
                if (needsBankTrip) {
                    return this.withdrawCoal;
                }
                if (!controller.getInventory().containsAny(this.getOreId())) {
                    return this.getWithdrawOre();
                }
            }
            return this.openBankChest;
        }
        return this.putOreOnBelt;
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

    protected abstract int getCoalPerOre();

    /**
     * Returns null when none of the three conditions matches, letting nextStep continue.
     */
    private Step resolveGearStep(BlastFurnaceController controller) {
        if (!Inventory.contains(intTable[2], intTable[4])) {
            return Bank.isOpen() ? this.withdrawCoalBag : this.openBankChest;
        }
        if (!Inventory.contains(intTable[5], intTable[6]) && !Equipment.contains(intTable[5], intTable[6])) {
            return Bank.isOpen() ? this.withdrawIceGloves : this.openBankChest;
        }
        // Reached only when intTable[5] or intTable[6] is present somewhere. Carrying it returns
        // equipIceGloves; wearing it alone yields null.
        if (Inventory.contains(intTable[5], intTable[6])) {
            return this.equipIceGloves;
        }
        return null;
    }

    protected abstract int getBarId();

    /**
     * Returned when the bank is ready, nothing needs depositing, the player is still, no trip is
     * needed and the ore is absent.
     */
    protected abstract Step getWithdrawOre();

    public abstract int getOreId();
}
