/**
 * Something drawn in the scene by its model.
 */
public abstract class Renderable {

	/**
	 * May return null. SceneLoc does so while a part of its model is still loading.
	 */
	public abstract Graphic getModel();
}
