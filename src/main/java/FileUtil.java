/*
 * Static wrappers over java.nio Files: readFile passes an IOException on to the caller, while
 * writeFile wraps it in an UncheckedIOException.
 */
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtil {

	public static byte[] readFile(String path) throws IOException {
		return Files.readAllBytes(Paths.get(path));
	}

	public static void writeFile(File file, byte[] data) {
		try {
			Files.write(file.toPath(), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
