/*
 * Loads byte-blob entries from two gzip files in the logger directory and turns each blob into a
 * Sprite. The data stream carries the entry count, each entry's index and its blobs, while the
 * index stream carries opcode-tagged attributes that read consumes in step with it.
 * loadDefinitions fills the static entries array by index and hands each entry to register, which
 * stores a Sprite in runtimeDefs and, when writeToDisk is set, also writes the blob to a file.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class DefinitionEntry {

	public String label;
	public int id;
	public int offsetX;
	public int offsetY;
	public byte[] data;
	public static DefinitionEntry[] entries;
	public static Sprite[] runtimeDefs = null;
	public static boolean writeToDisk = false;

	public DefinitionEntry() {
		label = StringTable.instance.get(20906);
		id = -1;
		offsetX = 0;
		offsetY = 0;
		data = null;
	}

	public static final void loadDefinitions(Archive archive) {
		try {
			byte[] compressedData = FileUtil.readFile(new StringBuilder().append(Logger.getDirectory()).append(StringTable.instance.get(20835)).toString());
			byte[] compressedIndex = FileUtil.readFile(new StringBuilder().append(Logger.getDirectory()).append(StringTable.instance.get(20856)).toString());
			DataInputStream dataStream = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(compressedData)));
			DataInputStream indexStream = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(compressedIndex)));
			int count = dataStream.readInt();
			// The arrays are sized only on the first load. Later loads reuse them and re-read into
			// the existing entries, so a field keeps its earlier value where no opcode sets it
			// again.
			if (entries == null) {
				entries = new DefinitionEntry[count];
				runtimeDefs = new Sprite[count];
			}
			for (int i = 0; i < count; i++) {
				int index = dataStream.readInt();
				if (entries[index] == null) {
					entries[index] = new DefinitionEntry();
				}
				// read must finish before register, since register depends on the id and data that
				// read fills in.
				entries[index].read(dataStream, indexStream);
				register(entries[index]);
			}
			dataStream.close();
			indexStream.close();
		} catch (Exception e) {
			// Any failure, such as a truncated or non-gzip file, is printed and swallowed. Entries
			// handled before it stay registered.
			e.printStackTrace();
		}
	}

	public static final void register(DefinitionEntry entry) {
		if (writeToDisk) {
			File file = new File(new StringBuilder().append(Logger.getDirectory()).append(StringTable.instance.get(20877)).toString());
			if (!file.exists()) {
				file.mkdir();
			}
			FileUtil.writeFile(new File(new StringBuilder().append(file.getAbsolutePath()).append(System.getProperty(StringTable.instance.get(20891))).append(entry.id).append(StringTable.instance.get(89)).toString()), entry.data);
		}
		// The sprite slot comes from the id read by opcode 1, not from the stream index used for
		// entries.
		runtimeDefs[entry.id] = new Sprite(entry.data);
		runtimeDefs[entry.id].offsetX = entry.offsetX;
		runtimeDefs[entry.id].offsetY = entry.offsetY;
	}

	/**
	 * Opcodes 1, 3 and 4 read signed shorts, so values above 32767 come out negative. Opcodes
	 * other than 0 to 5 consume only their tag byte and are skipped.
	 */
	public final void read(DataInputStream dataStream, DataInputStream indexStream) throws IOException {
		while (true) {
			byte opcode = indexStream.readByte();
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				id = indexStream.readShort();
			} else if (opcode == 2) {
				label = indexStream.readUTF();
			} else if (opcode == 3) {
				offsetX = indexStream.readShort();
			} else if (opcode == 4) {
				offsetY = indexStream.readShort();
			} else if (opcode == 5) {
				// Opcode 5 is the only one that reads dataStream: a length int followed by exactly
				// that many bytes.
				byte[] bytes = new byte[dataStream.readInt()];
				dataStream.readFully(bytes);
				data = bytes;
			}
		}
	}
}
