import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the game's data, which is not part of this code: writes a small sample cache folder
 * in the formats the loaders read. Store 0 (folder 0, one file per id) holds the archives:
 * 1 the config archive (floors, textures, entity definitions), 2 the interface archive, 3 the
 * media archive (sprites, fonts), 4 the file fetcher's index archive, 5 the local player's
 * appearance block (raw bytes).
 * The sprite pack's two gzip files lie in the cache folder itself. The folder server/ holds the
 * file server's files, server/<group>/<file>. main also writes the interfaces' image files, which
 * they read from the working directory.
 * Files are stored under the names the code asks for, the string pool's tokens.
 */
public final class SampleCache {

	public static void main(String[] args) throws IOException {
		write(new File(args.length > 0 ? args[0] : "cache"));
		interfaceImages(new File("").getAbsoluteFile());
	}

	public static void write(File cache) throws IOException {
		Map<String, byte[]> config = new LinkedHashMap<>();
		config.put(name(20533), underlays());
		config.put(name(20745), textures());
		entities(config);
		store(cache, 0, 1, zip(config));
		store(cache, 0, 2, zip(Map.of(name(11498), interfaces())));
		store(cache, 0, 3, media());
		spritePack(cache, 991);
		fetcher(cache);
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

	/**
	 * The media archive: each sprite and font has a data file (its name + token 5192) and a record
	 * in the one index file (token 5197). Sprite "sprite": a 6 by 4 frame, palette red, green,
	 * blue; frame 0 is 3 by 2 at 1,1 in row order, frame 1 is 2 by 3 at 2,0 in column order.
	 * Fonts "font0" to "font3" (the four TaggedFonts the start loads), see font(index, size).
	 */
	static byte[] media() throws IOException {
		Map<String, byte[]> files = new LinkedHashMap<>();
		Data index = new Data();
		Data sprite = new Data();
		sprite.writeShort(index.size());
		index.writeShort(6);
		index.writeShort(4);
		index.writeByte(4);
		index.triByte(0xff0000);
		index.triByte(0x00ff00);
		index.triByte(0x0000ff);
		frame(index, 1, 1, 3, 2, 0);
		sprite.write(new byte[] {1, 0, 2, 3, 3, 1});
		frame(index, 2, 0, 2, 3, 1);
		sprite.write(new byte[] {1, 2, 3, 0, 1, 2});
		files.put("sprite" + name(5192), sprite.toByteArray());
		for (int size = 0; size < 4; size++)
			files.put("font" + size + name(5192), font(index, size));
		files.put(name(5197), index.toByteArray());
		return zip(files);
	}

	static void frame(Data index, int offsetX, int offsetY, int width, int height, int type) throws IOException {
		index.writeByte(offsetX);
		index.writeByte(offsetY);
		index.writeShort(width);
		index.writeShort(height);
		index.writeByte(type);
	}

	/**
	 * Glyphs of 33 to 126 are size + 4 wide and 2 * size + 7 high: a box outline, but a, b, .. z
	 * are one middle column stored column by column (type 1). Code 200 is a bar 3 pixels taller.
	 * Every other glyph is empty.
	 */
	static byte[] font(Data index, int size) throws IOException {
		Data glyphs = new Data();
		glyphs.writeShort(index.size());
		int w = size + 4, h = 2 * size + 7;
		index.writeShort(w);
		index.writeShort(h);
		index.writeByte(2);
		index.triByte(0xffffff);
		for (int ch = 0; ch < 256; ch++) {
			boolean lower = ch >= 'a' && ch <= 'z', box = ch > ' ' && ch < 127 && !lower;
			int gw = ch == 200 ? 1 : lower || box ? w : 0, gh = ch == 200 ? h + 3 : gw == 0 ? 0 : h;
			frame(index, 0, 0, gw, gh, lower ? 1 : 0);
			for (int i = 0; i < gw * gh; i++) {
				int x = lower ? i / gh : i % gw, y = lower ? i % gh : i / gw;
				glyphs.writeByte(lower ? (x == w / 2 ? 1 : 0) : box ? (x % (w - 1) == 0 || y % (h - 1) == 0 ? 1 : 0) : 1);
			}
		}
		return glyphs.toByteArray();
	}

	/**
	 * The sprite pack that DefinitionEntry.loadDefinitions reads: a data file (token 20835, each
	 * record's slot, then its image's length and bytes) and an index file (token 20856, each
	 * record's opcodes), gzip, in the cache folder. Id n is a PNG (png(n % 8)) drawn at
	 * offset n, -n; its record sits in slot count - 1 - n. 991 ids: Widget's builders read up to 990.
	 */
	static void spritePack(File cache, int count) throws IOException {
		Data data = new Data();
		Data index = new Data();
		data.writeInt(count);
		for (int id = 0; id < count; id++) {
			byte[] png = png(id % 8);
			data.writeInt(count - 1 - id);
			index.opcode(2).writeUTF(String.valueOf(id));
			index.opcode(1).writeShort(id);
			index.opcode(3).writeShort(id);
			index.opcode(4).writeShort(-id);
			index.opcode(5);
			data.writeInt(png.length);
			data.write(png);
			index.writeByte(0);
		}
		gzip(new File(cache, name(20835)), data.toByteArray());
		gzip(new File(cache, name(20856)), index.toByteArray());
	}

	/** Id + 2 by 2 pixels: a transparent first column; the top row in colours of the id, the lower black. */
	static byte[] png(int id) throws IOException {
		BufferedImage image = new BufferedImage(id + 2, 2, BufferedImage.TYPE_INT_ARGB);
		for (int x = 1; x < id + 2; x++) {
			image.setRGB(x, 0, 0xff000000 | id * 0x102030 + x * 0x40);
			image.setRGB(x, 1, 0xff000000);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}

	static void gzip(File file, byte[] data) throws IOException {
		try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
			out.write(data);
		}
	}

	/**
	 * The interface archive: one file (token 11498) in the layout Widget.load reads. Ids 60000 to
	 * 60008 show one kind each (0 to 8) and the rules of the format; the others are the file
	 * widgets the hand-built interfaces read before they build: texts, buttons, grids, containers
	 * with enough children, and the header and tabs under each layoutBlock id.
	 */
	static byte[] interfaces() throws IOException {
		Data d = new Data();
		d.writeShort(0);
		// Before the first group marker: a media widget with biased two-byte values.
		head(d, 60000, 6, 0, 200, 3).write(new byte[] {10, 1, 2});
		d.writeShort(300);
		d.writeByte(1);
		d.writeShort(2);
		d.writeShort(7);
		d.writeShort(65535);
		d.write(new byte[] {2, 5, 1, 44, 0, 1, 7});
		d.writeShort(560);
		d.writeShort(150);
		d.writeShort(0);
		d.writeShort(65535);
		d.writeShort(1644);
		head(d, 60001, 2, 0, 0, 0);
		d.write(new byte[] {1, 0, 1, 0, 4, 5, 1, -1, -3, 0, 7});
		d.string("sprite" + name(1914) + "0");
		d.write(new byte[19]);
		for (String option : new String[] {"a", "", "c", "", "e", "act", "desc"})
			d.string(option);
		d.writeShort(9);
		container(d, 1644, 27);
		d.writeShort(65535);
		d.writeShort(3824);
		grid(d, 60002);
		d.writeShort(65535);
		d.writeShort(60010);
		head(d, 60003, 4, 4, 0, 0);
		d.write(new byte[] {1, 2, 1});
		d.string("hi " + name(11519) + "!");
		d.string("act");
		for (int color : new int[] {0xff0000, 0xff00, 0xff, 0xffffff})
			d.writeInt(color);
		d.string("");
		head(d, 60004, 5, 5, 0, 0);
		d.string("sprite" + name(1914) + "1");
		d.string("");
		d.string("");
		head(d, 60005, 3, 6, 0, 0);
		d.writeByte(1);
		for (int color : new int[] {1, 2, 3, 4})
			d.writeInt(color);
		d.string("");
		head(d, 60006, 7, 2, 0, 0);
		d.write(new byte[] {0, 3, 1, 0, 0, 0, 7, -1, -2, 0, 3, 1});
		for (String option : new String[] {"", "b", "", "", "", "cast", "spell"})
			d.string(option);
		d.writeShort(3);
		head(d, 60007, 8, 1, 0, 0);
		d.string("name");
		d.string("tip");
		head(d, 60008, 1, 1, 0, 0);
		d.write(new byte[] {0, 0, 0, 1, 1, 0});
		d.writeInt(5);
		d.string("");
		for (int id : new int[] {687, 149, 3983, 1675, 1676, 1677, 1678, 1679, 1680, 1681, 1682, 1683, 1684, 1686, 1687})
			text(d, id);
		for (int id : new int[] {5609, 5610, 5611, 5612, 5613, 5614, 5615, 5616, 5617, 5618, 5619, 5620, 5621, 5622, 5623, 683, 684, 685, 18426, 18527})
			button(d, id);
		grid(d, 3214);
		grid(d, 5382);
		container(d, 3213, 0);
		container(d, 5385, 0);
		container(d, 12424, 61);
		for (int id : new int[] {7499, 7574, 7599, 7624, 7674, 7699, 7724, 7800, 7474, 7524, 7549, 7649, 7749, 6117, 8493, 12323}) {
			container(d, id, 24);
			for (int tab = id + 1; tab < id + 12; tab++)
				button(d, tab);
		}
		for (int tabs : new int[] {1701, 2279, 2426, 3799, 4682, 4708, 5573, 7765, 779})
			for (int tab = tabs + 3; tab < tabs + 7; tab++)
				button(d, tab);
		for (int tabs : new int[] {428, 1752, 1767, 4449, 5857, 6132, 8463, 12293})
			for (int tab = tabs + 3; tab < tabs + 6; tab++)
				button(d, tab);
		return d.toByteArray();
	}

	/**
	 * The image files that Widget.createEntry reads by path (a token, token 438, an index),
	 * relative to the working directory: png(index) each.
	 */
	public static void interfaceImages(File folder) throws IOException {
		int[] images = {11560, 0, 11848, 1, 12773, 1, 13018, 1, 13063, 0, 13063, 4, 13146, 6, 14795, 0, 15191, 2,
			15257, 1, 15257, 2, 17599, 2, 17628, 0, 18013, 0};
		for (int i = 0; i < images.length + 64; i += 2) {
			int token = i < images.length ? images[i] : 18198, index = i < images.length ? images[i + 1] : i / 2 - images.length / 2;
			Files.write(new File(folder, name(token) + name(438) + index).toPath(), png(index));
		}
	}

	/** A widget's common fields: size 1 by 1, no hover target (0 = absent), no values, no scripts. */
	static Data head(Data d, int id, int kind, int actionType, int flags, int hoverTargetId) throws IOException {
		d.writeShort(id);
		d.writeByte(kind);
		d.writeByte(actionType);
		d.writeShort(0);
		d.writeShort(1);
		d.writeShort(1);
		d.writeByte(flags);
		d.writeByte(hoverTargetId);
		if (hoverTargetId == 0)
			d.writeShort(0);
		return d;
	}

	static void button(Data d, int id) throws IOException {
		head(d, id, 5, 0, 0, 0).write(new byte[] {10, 10});
	}

	static void text(Data d, int id) throws IOException {
		head(d, id, 4, 0, 0, 0).write(new byte[] {0, 0, 0, 10, 10});
		d.write(new byte[16]);
	}

	/** Kind 2 with no sprites and empty options; kind 2 also carries the two strings and the spell targets. */
	static void grid(Data d, int id) throws IOException {
		head(d, id, 2, 0, 0, 0).write(new byte[26]);
		d.write(new byte[] {10, 10, 10, 10, 10, 10, 10, 0, 0});
	}

	/** Kind 0 with children id + 1000 + i at (i, -i). */
	static void container(Data d, int id, int children) throws IOException {
		head(d, id, 0, 0, 0, 0).write(new byte[] {0, 0, 0});
		d.writeShort(children);
		for (int i = 0; i < children; i++) {
			d.writeShort(id + 1000 + i);
			d.writeShort(i);
			d.writeShort(-i);
		}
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
