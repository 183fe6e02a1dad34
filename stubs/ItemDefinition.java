/**
 * Stand-in for the engine's item definitions: a plain holder of the worn model id and head model
 * id for each variant of the wearer (-1 for none) and the item's animation. The table is filled by
 * whoever needs it.
 */
public final class ItemDefinition {

	public static int count;
	public static ItemDefinition[] definitions;

	public int[] modelIds;
	public int[] headModelIds;
	public int animationSeq;

	public static ItemDefinition forId(int id) {
		return definitions[id];
	}

	public boolean isModelReady(int variant) {
		return modelIds[variant] == -1 || Graphic.isLoaded(modelIds[variant]);
	}

	public Graphic getModel(int variant) {
		return modelIds[variant] == -1 ? null : Graphic.forId(modelIds[variant]);
	}

	public boolean isSimpleModelReady(int variant) {
		return headModelIds[variant] == -1 || Graphic.isLoaded(headModelIds[variant]);
	}

	public Graphic getSimpleModel(int variant) {
		return headModelIds[variant] == -1 ? null : Graphic.forId(headModelIds[variant]);
	}
}
