/**
 * Decodes per-texture colour data from one archive file. load reads a count and decodes each entry
 * from a shared opcode stream, reusing any existing Texture objects on later calls. convertToHsl
 * turns an RGB value into hue, saturation and lightness on a 0 to 255 scale, plus a chroma and a
 * hue scale. It also builds a randomly jittered 16-bit packed colour with packHsl.
 */
public final class Texture {

	public static final void load(Archive archive) {
		ByteBuffer buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(20745)));
		int count = buffer.readUnsignedShort();
		
		// The array is sized by the count from the first call; later calls decode into the
		// existing objects.
		if (textures == null)
			textures = new Texture[count];
		
		for (int index = 0; index < count; index++) {
			if (textures[index] == null)
				textures[index] = new Texture();
			textures[index].decode(buffer);
		}
	}
	
	private void decode(ByteBuffer buffer) {
		// Opcodes run until 0. Opcode 3 carries no data, 6 reads and discards a string, and any
		// unknown opcode is printed and reading continues.
		while (true) {
			int opcode = buffer.readUnsignedByte();
			if (opcode == 0)
				return;
			
			if (opcode == 1) {
				color = buffer.readTriByte();
				convertToHsl(color);
			} else if (opcode == 2)
				offset = buffer.readUnsignedByte();
			else if (opcode == 3);
			else if (opcode == 5)
				opaque = false;
			else if (opcode == 6)
				buffer.readString();
			else if (opcode == 7) {
				// only the chroma is taken from the second colour
				int savedHue = hue;
				int savedSaturation = saturation;
				int savedLightness = lightness;
				int savedHueScale = hueScale;
				convertToHsl(buffer.readTriByte());
				hue = savedHue;
				saturation = savedSaturation;
				lightness = savedLightness;
				hueScale = savedHueScale;
				// chroma and packedColor keep the values computed from the second colour, and
				// color is left unchanged.
			} else
				System.out.println(new StringBuilder(StringTable.instance.get(20565)).append(opcode).toString());
		}
	}
	
	private void convertToHsl(int rgb) {
		// Channels are divided by 256, so 255 maps to 255/256. Pure red gives hue 0 and pure green
		// gives (2/6)*256 = 85. Hue is not clamped and is negative when red is the maximum and
		// blue exceeds green.
		double red = (rgb >> 16 & 0xff) / 256.0;
		double green = (rgb >> 8 & 0xff) / 256.0;
		double blue = (rgb & 0xff) / 256.0;
		double min = red;
		if (green < min)
			min = green;
		if (blue < min)
			min = blue;
		double max = red;
		if (green > max)
			max = green;
		if (blue > max)
			max = blue;
		double hueFraction = 0.0;
		double sat = 0.0;
		double light = (min + max) / 2.0;
		if (min != max) {
			if (light < 0.5)
				sat = (max - min) / (max + min);
			if (light >= 0.5)
				sat = (max - min) / (2.0 - max - min);
			if (red == max)
				hueFraction = (green - blue) / (max - min);
			else if (green == max)
				hueFraction = 2.0 + (blue - red) / (max - min);
			else if (blue == max)
				hueFraction = 4.0 + (red - green) / (max - min);
		}
		double hueValue = hueFraction / 6.0;
		hue = (int) (hueValue * 256.0);
		saturation = (int) (sat * 256.0);
		lightness = (int) (light * 256.0);
		if (saturation < 0)
			saturation = 0;
		else if (saturation > 255)
			saturation = 255;
		if (lightness < 0)
			lightness = 0;
		else if (lightness > 255)
			lightness = 255;
		// chroma scales saturation by lightness on the darker side of 0.5 and by 1 minus lightness
		// on the lighter side, with a floor of 1.
		if (light > 0.5)
			chroma = (int) ((1.0 - light) * sat * 512.0);
		else
			chroma = (int) (light * sat * 512.0);
		if (chroma < 1)
			chroma = 1;
		hueScale = (int) (hueValue * chroma);
		// The packed colour uses hue shifted by -8 to +7 and saturation and lightness shifted by
		// -24 to +23, each clamped, so it changes from one load to the next.
		int randomHue = hue + (int) (Math.random() * 16.0) - 8;
		if (randomHue < 0)
			randomHue = 0;
		else if (randomHue > 255)
			randomHue = 255;
		int randomSaturation = saturation + (int) (Math.random() * 48.0) - 24;
		if (randomSaturation < 0)
			randomSaturation = 0;
		else if (randomSaturation > 255)
			randomSaturation = 255;
		int randomLightness = lightness + (int) (Math.random() * 48.0) - 24;
		if (randomLightness < 0)
			randomLightness = 0;
		else if (randomLightness > 255)
			randomLightness = 255;
		packedColor = packHsl(randomHue, randomSaturation, randomLightness);
	}
	
	/**
	 * Saturation is halved once for each threshold lightness exceeds: 179, 192, 217 and 243. Hue/4
	 * then goes in bits 10-15, saturation/32 in bits 7-9 and lightness/2 in bits 0-6. For example,
	 * hue 128, saturation 200 and lightness 100 give 32<<10 + 6<<7 + 50 = 33586.
	 */
	private int packHsl(int hue, int saturation, int lightness) {
		if (lightness > 179)
			saturation /= 2;
		if (lightness > 192)
			saturation /= 2;
		if (lightness > 217)
			saturation /= 2;
		if (lightness > 243)
			saturation /= 2;
		return (hue / 4 << 10) + (saturation / 32 << 7) + lightness / 2;
	}

	private Texture() { }

	public static Texture[] textures;
	public int color;
	/**
	 * Stays -1 unless opcode 2 sets it.
	 */
	public int offset = -1;
	public boolean opaque = true;
	public int hue;
	public int saturation;
	public int lightness;
	public int hueScale;
	public int chroma;
	public int packedColor;

}
