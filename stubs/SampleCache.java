import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game's data, which is not part of this code: writes a small sample cache folder
 * in the formats the loaders read. Store 0 (folder 0, one file per id) holds the archives:
 * 1 the config archive (floors, textures).
 * 4 the file fetcher's index archive. The folder server/ holds the file server's files,
 * server/<group>/<file>.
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
		store(cache, 0, 1, zip(config));
		fetcher(cache);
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

	/** The fetcher's index archive, and the file server's files: a small one and one of many blocks. */
	static void fetcher(File cache) throws IOException {
		Data mapIndex = new Data();
		mapIndex.writeInt(2);
		mapIndex.writeShort((50 << 8) + 50);
		mapIndex.writeShort(3);
		mapIndex.writeShort(4);
		mapIndex.writeShort((50 << 8) + 51);
		mapIndex.writeShort(4000);
		mapIndex.writeShort(5);
		Map<String, byte[]> index = new LinkedHashMap<>();
		index.put(name(20814), mapIndex.toByteArray());
		index.put(name(20824), new byte[] {0, 1, 2});
		store(cache, 0, 4, zip(index));
		File server = new File(cache, "server");
		store(server, 0, 1, new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
		byte[] large = new byte[1500];
		new Random(6).nextBytes(large);
		store(server, 1, 3, large);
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
