import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One store of the cache: a folder holding one file per id.
 */
public final class FileStore {

	private final File folder;

	public FileStore(File folder) {
		this.folder = folder;
	}

	/** The file's bytes, or null when the store does not hold it. */
	public byte[] read(int id) {
		try {
			return FileUtil.readFile(new File(this.folder, String.valueOf(id)).getPath());
		} catch (IOException e) {
			// Any read failure reads as absent, not only a missing file.
			return null;
		}
	}

	/**
	 * Writes only the first length bytes of data. Creates the folder if needed and replaces any
	 * earlier file with this id.
	 */
	public void write(int length, byte[] data, int id) throws IOException {
		this.folder.mkdirs();

		try (FileOutputStream out = new FileOutputStream(new File(this.folder, String.valueOf(id)))) {
			out.write(data, 0, length);
		}
	}
}
