/*
 * Reads every entry of an in-memory zip into a name-to-bytes map when constructed, so readFile
 * afterwards is only a map lookup.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A zip of named files.
 */
public final class Archive {

	private final Map<String, byte[]> files = new HashMap<>();

	public Archive(byte[] data) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				// readAllBytes stops at the current entry's end. An entry with a repeated name
				// replaces the earlier one.
				files.put(entry.getName(), zip.readAllBytes());
			}
		}
	}

	public final byte[] readFile(String name) {
		// An unknown name gives null.
		return files.get(name);
	}
}
