import java.io.File;

/**
 * Where the client keeps its files and writes its messages. The folder is the cache folder, taken
 * from the setting "cache" (default cache/).
 */
public final class Logger {

	public static String getDirectory() {
		String directory = System.getProperty("cache", "cache");
		// Always ends in the separator, so callers can append a file name: "cache" becomes
		// "cache/".
		return directory.endsWith(File.separator) ? directory : directory + File.separator;
	}

	public static void log(String message) {
		System.out.println(message);
	}
}
