/**
 * Stand-in for the engine's entity definitions that an interface's model type 4 shows: a plain
 * holder of the definition's model id. The table is filled by whoever needs it.
 */
public final class EntityDefinition {

	public static EntityDefinition[] definitions;

	public int modelId;

	public static EntityDefinition forId(int id) {
		return definitions[id];
	}

	/** The definition's model, null while it is not loaded; this stand-in keeps one model. */
	public Graphic getModel(int value) {
		return Graphic.forId(modelId);
	}
}
