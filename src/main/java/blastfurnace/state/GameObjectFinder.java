package blastfurnace.state;

import net.runelite.api.GameObject;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

/**
 * Finds the scene's game objects for the overlays.
 */
public class GameObjectFinder {

	/**
	 * @return the nearest game object with the id, or null when the scene holds none
	 */
	public GameObject getGameObject(int id) {
		TileObject object = TileObjects.getNearest(id);
		return object instanceof GameObject ? (GameObject) object : null;
	}
}
