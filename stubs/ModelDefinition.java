/**
 * Stand-in for the engine's scene-object model definitions: a plain holder of a model id and the
 * variants a VarBit or a variable picks. The table is filled by whoever needs it.
 */
public final class ModelDefinition {

	public static ModelDefinition[] definitions;

	public int modelId;
	public int varBitId = -1;
	public int varpId = -1;
	public int[] variantIds;

	public static ModelDefinition forId(int id) {
		return definitions[id];
	}

	/** The model posed by the frame (-1 for none); null while it is not loaded. Placement is not modelled. */
	public Graphic buildModel(int width, int height, int offsetX, int offsetY, int offsetZ, int scale, int frame) {
		if (!Graphic.isLoaded(modelId)) {
			return null;
		}
		Graphic model = Graphic.forId(modelId);
		model.applyFrame(frame);
		return model;
	}
}
