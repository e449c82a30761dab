package blastfurnace.state;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class ObjectInteractTask extends Step {
    private final int objectId;

    public int getObjectId() {
        return this.objectId;
    }

    public ObjectInteractTask(String taskName, int pObjectId) {
        super(taskName);
        objectId = pObjectId;
    }

    @Override
    public boolean execute(TaskContext context) {
        TileObject obj = TileObjects.getNearest(this.objectId);
        if (obj == null)
            return false;
        if (Production.isOpen()) {
            Production.choosePreviousOption();
            return true;
        }
        obj.interact(0);
        return true;
    }
}
