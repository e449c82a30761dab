package blastfurnace.state;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;

public class BlastFurnaceConditions {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private RunEnergyEstimator energyEstimator;
    @Inject
    private CoalBagTracker tracker;

    private static final WorldPoint furnaceLocation = new WorldPoint(1942, 4967, 0);

    private boolean enabled = false;

    public boolean getEnabled() {
        return this.enabled;
    }

    public BlastFurnaceConditions setEnabled(boolean pEnabled) {
        enabled = pEnabled;
        return this;
    }

    public boolean isStaminaReady() {
        if (!config.useStams())
            return true;
        if (Movement.getRunEnergy() - this.energyEstimator.getTripDrain() > config.requireStaminaThreshold())
            return true;
        else return false;
    }

    public boolean isNearFurnace() {
        Player player = Players.getLocal();
        if (player == null)
            return false;
        if (player.getWorldLocation().distanceTo(furnaceLocation) < 2)
            return true;
        return false;
    }

    /** The coal bag holds coal and the player stands at the conveyor belt. */
    public boolean canEmptyCoalBag() {
        return !tracker.isEmpty() && isNearFurnace();
    }

    /** The bank is open and the coal bag has room. */
    public boolean canFillCoalBag() {
        return Bank.isOpen() && !tracker.isFull();
    }
}
