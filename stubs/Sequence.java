/**
 * Stand-in for the engine's animation sequences: a plain holder. The table is filled by whoever
 * needs it.
 */
public final class Sequence {

	public static Sequence[] cache;

	public int[] frames;
	public int[] frameLengths;
	public int frameCount;
	/** How far back the sequence steps past its last frame; -1 never loops. */
	public int loopOffset = -1;
	public int[] interleaveOrder;
	/** Items worn in slots 5 and 3 while the sequence plays, encoded as worn ids; -1 for none. */
	public int itemOverrideSlot5 = -1;
	public int itemOverrideSlot3 = -1;
}
