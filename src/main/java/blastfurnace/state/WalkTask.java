package blastfurnace.state;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class WalkTask extends Step {
    private final WorldPoint destination;

    public WorldPoint getDestination() {
        return this.destination;
    }

    public WalkTask(String taskName, WorldPoint pDestination) {
        super(taskName);
        destination = pDestination;
    }

    @Override
    public boolean execute(TaskContext context) {
        Movement.setDestination(this.destination);
        return true;
    }
}
