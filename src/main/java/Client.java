import java.awt.Canvas;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

/**
 * The running client: the state the loaders and models read.
 */
public class Client {

	/** The text that replaces the substitution token in kind-4 messages; the setting textSubstitute. */
	public static String textSubstitute = System.getProperty("textSubstitute");

	/** Entry k is the mask of k + 1 low bits. */
	public static int[] bitMasks = new int[32];

	/**
	 * Indexed by variable id. Object definitions read this array to pick their variant.
	 */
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

	/**
	 * The local player, decoded in load from file 5 of store 0.
	 */
	public static SceneLoc localEntity;

	/** The four text fonts, as the interfaces use them. */
	public TaggedFont[] fonts = new TaggedFont[4];

	/**
	 * Started at the end of load; show stops it once the window has closed.
	 */
	public ResourceLoader resourceLoader;

	static {
		// Entry 0 is 1, entry 2 is 7, and entry 31 is -1, which has all 32 bits set.
		for (int bit = 0; bit < 32; bit++) {
			// The shift is done in long because an int shift of 32 wraps to a shift of 0, which
			// would make entry 31 equal 0.
			bitMasks[bit] = (int) ((1L << (bit + 1)) - 1);
		}
	}

	/**
	 * Overridable so that a caller can wrap the task. The file fetcher starts its thread through
	 * this method.
	 */
	public void startThread(Runnable task, int priority) {
		Thread thread = new Thread(task);
		thread.setPriority(priority);
		thread.start();
	}

	/** A connection to the file server, on the host the setting "host" names (default this machine). */
	public Socket openSocket(int port) throws IOException {
		return new Socket(System.getProperty("host", "localhost"), port);
	}

	/** Starts the client on the cache folder of the first argument (default cache/). */
	public static void main(String[] args) throws Exception {
		Client client = new Client();
		client.load(args.length > 0 ? args[0] : "cache/");
		client.show();
	}

	/**
	 * Loads everything from the cache folder and starts the file fetcher. Store 0 holds the
	 * archives: 1 config, 2 interfaces, 3 media, 4 the fetcher's index; 5 is the local player's
	 * appearance block.
	 */
	public final void load(String folder) throws IOException {
		// Set before anything else is loaded, because Logger and DefinitionEntry find the cache
		// folder through this setting.
		System.setProperty("cache", folder);
		for (int store = 0; store < caches.length; store++) {
			// Each store is the subfolder named by its number, cache/0 to cache/4.
			caches[store] = new FileStore(new File(folder, String.valueOf(store)));
		}
		Archive config = new Archive(caches[0].read(1));
		Archive media = new Archive(caches[0].read(3));
		DefinitionEntry.loadDefinitions(media);
		for (int font = 0; font < fonts.length; font++) {
			fonts[font] = new TaggedFont(false, "font" + font, media);
		}
		Texture.load(config);
		UnderlayDefinition.loadUnderlays(config);
		ObjectDefinition.client = this;
		// Object definitions read this client's variables to resolve their variants.
		SequenceModel.client = this;
		ObjectDefinition.loadDefinitions(config);
		bodyColors = new int[][] {{960, 4000, 22000}, {7000, 10000, 30000}, {5000, 45000}, {16000, 36000}, {12000, 50000, 63000}};
		skinColors = new int[] {4550, 4560, 4570};
		localEntity = new SceneLoc();
		// Comes after the colour tables are set, because decoding checks the colour indices
		// against them.
		localEntity.decode(new ByteBuffer(caches[0].read(5)));
		// Widgets take the fonts built above.
		Widget.load(new Archive(caches[0].read(2)), fonts, media);
		resourceLoader = new ResourceLoader();
		// Comes last, because it starts the fetcher's thread, which reads the stores opened above.
		resourceLoader.load(new Archive(caches[0].read(4)), this);
	}

	/** Opens the game window; every cycle draws a sprite and a line of text in each font. */
	final void show() throws InterruptedException {
		BufferedImage image = new BufferedImage(512, 256, BufferedImage.TYPE_INT_RGB);
		// The raster writes straight into the image's own pixel array, so each frame needs no copy
		// before drawImage.
		Graphics.setRaster(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), image.getWidth(), image.getHeight());
		Frame frame = new Frame();
		Canvas canvas = new Canvas();
		canvas.setSize(image.getWidth(), image.getHeight());
		frame.add(canvas);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				// Disposing the frame ends the draw loop below, because isDisplayable turns false.
				frame.dispose();
			}
		});
		frame.setVisible(true);
		while (frame.isDisplayable()) {
			tick++;
			loopCycle++;
			// Cleared each cycle so that the sprite and text are not drawn over the previous
			// frame.
			Arrays.fill(Graphics.screenPixels, 0);
			DefinitionEntry.runtimeDefs[7].drawClipped(16, 16);
			for (int font = 0; font < fonts.length; font++) {
				// The lines are 32 pixels apart: fonts 0 to 3 start at y 96, 128, 160 and 192.
				fonts[font].drawColoredText(localEntity.name + " " + resourceLoader.statusText, 16, 96 + font * 32, 0xffff00, 0);
			}
			canvas.getGraphics().drawImage(image, 0, 0, null);
			// About 50 cycles a second, plus the time spent drawing.
			Thread.sleep(20);
		}
		// Reached only after the window has been disposed.
		resourceLoader.stop();
	}
}
