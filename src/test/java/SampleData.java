import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

/** The sample cache that SampleCache writes, once per test run, and what the tests read of it. */
final class SampleData {

	private static File cache;

	static synchronized File cache() throws IOException {
		if (cache == null) {
			cache = Files.createTempDirectory("cache").toFile();
			SampleCache.write(cache);
		}
		return cache;
	}

	static Archive archive(int id) throws IOException {
		return new Archive(Files.readAllBytes(new File(cache(), "0/" + id).toPath()));
	}

	/** Runs the task and returns what it printed. */
	static String printed(Task task) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			task.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	interface Task {
		void run() throws Exception;
	}
}
