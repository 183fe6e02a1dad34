import java.io.IOException;
import java.net.Socket;

/**
 * The running client: the state the loaders and models read.
 */
public class Client {

	/** The text that replaces the substitution token in kind-4 messages; the setting textSubstitute. */
	public static String textSubstitute = System.getProperty("textSubstitute");

	/** Entry k is the mask of k + 1 low bits. */
	public static int[] bitMasks = new int[32];

	public int[] variables = new int[2000];

	/** Added to the file server's port 43594; the setting "portOffset". */
	public static int portOffset = Integer.getInteger("portOffset", 0);

	/** The cache's stores: 0 holds the archives, 1 to 4 the fetcher's groups 0 to 3. */
	public FileStore[] caches = new FileStore[5];

	public boolean loggedIn;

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

	public void startThread(Runnable task, int priority) {
		Thread thread = new Thread(task);
		thread.setPriority(priority);
		thread.start();
	}

	/** A connection to the file server, on the host the setting "host" names (default this machine). */
	public Socket openSocket(int port) throws IOException {
		return new Socket(System.getProperty("host", "localhost"), port);
	}
}
