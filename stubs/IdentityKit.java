/**
 * Stand-in for the engine's identity kits (body parts): a plain holder of a body model id and a
 * head model id, -1 for none. The table is filled by whoever needs it.
 */
public final class IdentityKit {

	public static IdentityKit[] kits;

	public int modelId = -1;
	public int headModelId = -1;

	public boolean isModelReady() {
		return modelId == -1 || Graphic.isLoaded(modelId);
	}

	public Graphic getModel() {
		return modelId == -1 ? null : Graphic.forId(modelId);
	}

	public boolean isSimpleModelReady() {
		return headModelId == -1 || Graphic.isLoaded(headModelId);
	}

	public Graphic getSimpleModel() {
		return headModelId == -1 ? null : Graphic.forId(headModelId);
	}
}
