/**
 * The running client: the state the loaders and models read.
 */
public class Client {

	/** Entry k is the mask of k + 1 low bits. */
	public static int[] bitMasks = new int[32];

	public int[] variables = new int[2000];

	static {
		for (int bit = 0; bit < 32; bit++) {
			bitMasks[bit] = (int) ((1L << (bit + 1)) - 1);
		}
	}
}
