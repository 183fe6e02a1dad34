/**
 * Stand-in for the engine's spot-effect definitions (the code calls the class Font): a plain
 * holder of the effect's model, sequence, scale and lighting. The table is filled by whoever
 * needs it.
 */
public final class Font {

	public static Font[] cache;

	public int modelId;
	public Sequence sequence;
	public int scaleHorizontal = 128;
	public int scaleVertical = 128;
	public int ambient;
	public int contrast;

	/** Null while the model is not loaded. */
	public Graphic getModel() {
		return Graphic.forId(modelId);
	}
}
