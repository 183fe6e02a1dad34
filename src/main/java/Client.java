/**
 * The running client: the state the loaders and models read.
 */
public class Client {

	/** Entry k is the mask of k + 1 low bits. */
	public static int[] bitMasks = new int[32];

	public int[] variables = new int[2000];

	/** The cycle counters of scene-object animations and of entity effects. */
	public static int tick;
	public static int loopCycle;

	/** Whether entity animations blend toward their next frame. */
	public static boolean tweening;

	/** Row s: body slot s's source colour, then its replacements. */
	public static int[][] bodyColors;

	/** The skin's source colour, then its replacements; picked by body slot 1. */
	public static int[] skinColors;

	public static SceneLoc localEntity;

	static {
		for (int bit = 0; bit < 32; bit++) {
			bitMasks[bit] = (int) ((1L << (bit + 1)) - 1);
		}
	}
}
