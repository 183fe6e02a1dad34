/**
 * Stand-in for the engine's animation frames, which this code does not contain: only the test
 * for "no frame".
 */
public final class AnimationFrame {

	/** Frame id -1 means no frame. */
	public static boolean isEmpty(int frame) {
		return frame == -1;
	}
}
