import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game's data, which is not part of this code: writes a small sample cache folder
 * in the formats the loaders read. Store 0 (folder 0, one file per id) holds the archives:
 * 1 the config archive (floors, textures, entity definitions).
 * 5 the local player's appearance block (raw bytes).
 * Files are stored under the names the code asks for, the string pool's tokens.
 */
public final class SampleCache {

	public static void main(String[] args) throws IOException {
		write(new File(args.length > 0 ? args[0] : "cache"));
	}

	public static void write(File cache) throws IOException {
		Map<String, byte[]> config = new LinkedHashMap<>();
		config.put(name(20533), underlays());
		config.put(name(20745), textures());
		entities(config);
		store(cache, 0, 1, zip(config));
		store(cache, 0, 5, appearance());
	}

	static byte[] underlays() throws IOException {
		Data data = new Data();
		data.writeShort(3);
		data.opcode(5).writeShort(0x1234);
		data.writeByte(0);
		data.opcode(3).opcode(8).writeByte(0);
		data.opcode(1).writeByte(7);
		data.opcode(2).writeByte(8);
		data.opcode(7).writeInt(-1);
		data.opcode(10).writeLong(-1L);
		data.opcode(12).writeInt(5);
		data.opcode(4).opcode(6).opcode(13).opcode(11).opcode(9).writeByte(0);
		return data.toByteArray();
	}

	static byte[] textures() throws IOException {
		Data data = new Data();
		data.writeShort(2);
		data.opcode(1).triByte(0x4080c0);
		data.opcode(2).writeByte(5);
		data.opcode(5).opcode(3).writeByte(0);
		data.opcode(1).triByte(0xff0000);
		data.opcode(7).triByte(0x408040);
		data.opcode(6).string("stone");
		data.opcode(4).writeByte(0);
		return data.toByteArray();
	}

	/**
	 * Entity definitions: the records one after another, and an index of their lengths. Most of
	 * the 3163 are empty; 2042 and 3162 get fixed overrides.
	 */
	static void entities(Map<String, byte[]> config) throws IOException {
		byte[][] records = new byte[3163][];
		Arrays.fill(records, new byte[] {0});
		Data data = new Data();
		data.opcode(1).writeByte(2);
		data.writeShort(10);
		data.writeShort(11);
		data.opcode(2).string("gate");
		data.opcode(3).string("raw");
		data.opcode(13).writeShort(2);
		data.opcode(14).writeShort(1);
		data.opcode(17).writeLong(0x0004000500060007L);
		data.opcode(30).string("open");
		data.opcode(31).string(name(964));
		data.opcode(40).writeByte(1);
		data.writeInt(100 << 16 | 200);
		data.opcode(41).writeByte(1);
		data.writeInt(0x00050006);
		data.opcode(60).writeByte(1);
		data.writeShort(12);
		data.opcode(90).writeShort(1);
		data.opcode(91).writeShort(1);
		data.opcode(92).writeShort(1);
		data.opcode(93).opcode(95).writeShort(7);
		data.opcode(97).writeShort(64);
		data.opcode(99).opcode(100).writeByte(-2);
		data.opcode(101).writeByte(-3);
		data.opcode(102).writeShort(9);
		data.opcode(103).writeShort(40);
		data.opcode(107).opcode(109).opcode(111).opcode(112).writeByte(3);
		data.opcode(55).writeByte(0);
		records[0] = data.toByteArray();
		// variants by the bits of VarBit 0, then by the whole variable 5
		records[1] = new byte[] {106, 0, 0, -1, -1, 2, 0, 3, -1, -1, 0, 0, 0};
		records[2] = new byte[] {106, -1, -1, 0, 5, 1, 0, 0, 0, 3, 0};
		records[3] = new byte[] {1, 1, 0, 12, 12, 0, 0};
		records[4] = new byte[] {1, 2, 0, 10, 0, 99, 0};
		records[2042] = new byte[] {3, 'r', 10, 97, 0, 64, 0};
		records[3162] = new byte[] {3, 'k', 10, 0};
		Data index = new Data();
		Data all = new Data();
		index.writeShort(records.length);
		for (byte[] record : records) {
			index.writeShort(record.length);
			all.write(record);
		}
		config.put(name(20661), all.toByteArray());
		config.put(name(20669), index.toByteArray());
	}

	/** The local player's look: identity kit 0 and item 1 worn, colours, animations, names. */
	static byte[] appearance() throws IOException {
		Data data = new Data();
		data.write(new byte[] {1, 1});
		data.string("hero");
		data.write(new byte[] {1, 2, 3, 1, 0, 0, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		data.write(new byte[] {1, 2, 0, 9, 1});
		// stand, turn (none), walk, turn around, turn right, turn left, run
		data.writeLong(0x0005ffff00060007L);
		data.writeInt(0x00080009);
		data.writeShort(10);
		data.writeLong(TextUtil.nameToLong("sir_hero"));
		data.writeByte(3);
		data.writeShort(1234);
		return data.toByteArray();
	}

	/** Packs named files into an archive. */
	public static byte[] zip(Map<String, byte[]> files) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (Map.Entry<String, byte[]> file : files.entrySet()) {
				zip.putNextEntry(new ZipEntry(file.getKey()));
				zip.write(file.getValue());
			}
		}
		return bytes.toByteArray();
	}

	static void store(File cache, int store, int id, byte[] data) throws IOException {
		File folder = new File(cache, String.valueOf(store));
		folder.mkdirs();
		Files.write(new File(folder, String.valueOf(id)).toPath(), data);
	}

	static String name(int index) {
		return StringTable.instance.get(index);
	}

	/** Big-endian writer for the records. */
	static final class Data extends DataOutputStream {

		Data() {
			super(new ByteArrayOutputStream());
		}

		Data opcode(int opcode) throws IOException {
			writeByte(opcode);
			return this;
		}

		void triByte(int value) throws IOException {
			writeByte(value >> 16);
			writeShort(value);
		}

		void string(String text) throws IOException {
			write(text.getBytes());
			writeByte(10);
		}

		byte[] toByteArray() {
			return ((ByteArrayOutputStream) out).toByteArray();
		}
	}
}
