import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

/** The sample cache that SampleCache writes, once per test run, and what the tests read of it. */
final class SampleData {

	private static File cache;

	/**
	 * Synchronized so that tests share one sample cache, which is written on first use and reused
	 * after that.
	 */
	static synchronized File cache() throws IOException {
		if (cache == null) {
			cache = Files.createTempDirectory("cache").toFile();
			SampleCache.write(cache);
		}
		return cache;
	}

	static Archive archive(int id) throws IOException {
		// The archives are the files of store 0, found under 0/id.
		return new Archive(Files.readAllBytes(new File(cache(), "0/" + id).toPath()));
	}

	/** Points the raster at a fresh width by height array, every pixel 0x111111. */
	static void raster(int width, int height) {
		int[] pixels = new int[width * height];
		Arrays.fill(pixels, 0x111111);
		Graphics.setRaster(pixels, width, height);
	}

	/** The raster's rows, a character a pixel: . 0x111111, r g b w red green blue white, u 0x800000. */
	static String picture() {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < Graphics.screenPixels.length; i++) {
			int c = Graphics.screenPixels[i];
			// Any colour not listed shows as '?'.
			rows.append(c == 0x111111 ? '.' : c == 0xff0000 ? 'r' : c == 0xff00 ? 'g' : c == 0xff ? 'b' : c == 0xffffff ? 'w' : c == 0x800000 ? 'u' : '?');
			// Ends each row after screenStride pixels.
			if ((i + 1) % Graphics.screenStride == 0) rows.append('\n');
		}
		return rows.toString();
	}

	/** Runs the task and returns what it printed. */
	static String printed(Task task) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Swapped in for the task only, and restored in finally even when the task throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			task.run();
		} finally {
			System.setOut(out);
		}
		// Decoded with the platform charset.
		return bytes.toString();
	}

	interface Task {
		void run() throws Exception;
	}
}
