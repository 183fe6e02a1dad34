/*
 * Holds an image as one palette index per pixel, with index 0 transparent, plus an RGB palette,
 * and draws it into the raster inherited from Graphics (screenPixels, screenStride and the clip
 * bounds). The stored rectangle of width by height sits at offsetX, offsetY inside a fullWidth by
 * fullHeight frame, and clearOffset and halveResolution expand it to the whole frame. drawClipped
 * trims the rectangle to the clip bounds and passes the visible part to blit, while drawAlpha
 * blends pixel by pixel.
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import javax.imageio.ImageIO;

public final class Sprite extends Graphics {

	/** Reads the image file at path. */
	public Sprite(String path) throws IOException {
		this(FileUtil.readFile(path));
	}

	/**
	 * Decodes an image file into palette form: index 0 for fully transparent pixels, one palette
	 * entry per other colour in order of first use.
	 */
	public Sprite(byte[] image) {
		BufferedImage decoded;
		try {
			decoded = ImageIO.read(new ByteArrayInputStream(image));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		fullWidth = width = decoded.getWidth();
		fullHeight = height = decoded.getHeight();
		pixels = new byte[width * height];
		// Slot 0 is reserved, so at most 255 distinct opaque colours fit; a 256th would index past
		// this array.
		int[] colours = new int[256];
		int count = 1;
		for (int i = 0; i < pixels.length; i++) {
			int argb = decoded.getRGB(i % width, i / width);
			// Only a zero alpha byte is transparent; partly transparent pixels keep their colour
			// and lose the alpha.
			if (argb >>> 24 == 0) continue;
			// For example, pixels red, blue, red give colours[1] = red and colours[2] = blue; the
			// third pixel finds p = 1, and count ends at 3.
			int p = 1;
			while (p < count && colours[p] != (argb & 0xffffff)) p++;
			if (p == count) colours[count++] = argb & 0xffffff;
			pixels[i] = (byte) p;
		}
		palette = Arrays.copyOf(colours, count);
	}

	public Sprite(Archive sprites, String name, int frame) {
		ByteBuffer pixelData = new ByteBuffer(sprites.readFile(name + StringTable.instance.get(5192)));
		ByteBuffer index = new ByteBuffer(sprites.readFile(StringTable.instance.get(5197)));
		// The first short of this sprite's pixel data locates its header in the shared index
		// entry.
		index.position = pixelData.readUnsignedShort();
		fullWidth = index.readUnsignedShort();
		fullHeight = index.readUnsignedShort();
		int count = index.readUnsignedByte();
		// The count includes entry 0, which is never read and stays 0. Pixels of index 0 are
		// skipped when drawing. Each other entry is a 3-byte colour.
		palette = new int[count];
		for (int i = 0; i < count - 1; i++) 
			palette[i + 1] = index.readTriByte();
		// skip the headers and pixel data of the preceding frames
		for (int i = 0; i < frame; i++) {
			// Each frame header is 7 bytes: the two offset bytes are skipped, width times height
			// steps over that frame's pixels, and then the type byte is skipped.
			index.position += 2;
			pixelData.position += index.readUnsignedShort() * index.readUnsignedShort();
			index.position++;
		}
		offsetX = index.readUnsignedByte();
		offsetY = index.readUnsignedByte();
		width = index.readUnsignedShort();
		height = index.readUnsignedShort();
		int type = index.readUnsignedByte();
		int size = width * height;
		this.pixels = new byte[size];
		// Type 1 stores columns, which are transposed here into row order. Any other type leaves
		// every pixel 0, so the frame is fully transparent.
		if (type == 0) {
			for (int i = 0; i < size; i++) 
				this.pixels[i] = pixelData.readSignedByte();
		} else if (type == 1) {
			for (int x = 0; x < width; x++)
				for (int y = 0; y < height; y++)
					this.pixels[x + y * width] = pixelData.readSignedByte();
		}
	}
	
	/**
	 * Places each pixel at its frame position with both coordinates halved, so a 2×2 block shares
	 * one cell and the last pixel written wins. For example, in a 32×32 frame a pixel at (5, 7)
	 * lands at (2, 3) of the 16×16 result.
	 */
	public final void halveResolution() {
		fullWidth /= 2;
		fullHeight /= 2;
		byte[] halved = new byte[fullWidth * fullHeight];
		int pos = 0;
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				halved[(x + offsetX >> 1) + (y + offsetY >> 1) * fullWidth] = this.pixels[pos++];
			}
		}
		this.pixels = halved;
		width = fullWidth;
		height = fullHeight;
		offsetX = 0;
		offsetY = 0;
	}
	
	public final void clearOffset() {
		if(width == fullWidth && height == fullHeight) return;
		byte[] clearedOffset = new byte[fullWidth * fullHeight];
		int pos = 0;
		for(int y = 0; y < height; y++) {
			for(int x = 0; x < width; x++) {
				clearedOffset[x + offsetX + (y + offsetY) * fullWidth] = this.pixels[pos++];
			}
		}
		this.pixels = clearedOffset;
		width = fullWidth;
		height = fullHeight;
		offsetX = 0;
		offsetY = 0;
	}
	
	/**
	 * Clamps each channel separately, palette entry 0 included; for example, red 0xf0 plus 0x20
	 * gives 0x110, which is clamped to 255.
	 */
	public final void colourTransform(int offsetR, int offsetG, int offsetB) {
		for(int p = 0; p < palette.length; p++) {
			int r = (palette[p] >> 16 & 0xff) + offsetR;
			if (r < 0) r = 0;
			else if (r > 255) r = 255;
			int g = (palette[p] >> 8 & 0xff) + offsetG;
			if (g < 0) g = 0;
			else if (g > 255) g = 255;
			int b = (palette[p] & 0xff) + offsetB;
			if (b < 0) b = 0;
			else if (b > 255) b = 255;
			palette[p] = (r << 16) + (g << 8) + b;
		}
	}
	
	public final void drawClipped(int x, int y) {
		x += offsetX;
		y += offsetY;
		int pos = x + y * screenStride;
		int index = 0;
		int h = height;
		int w = width;
		// blit adds both skips after each drawn row, and clipping a side adds the dropped columns
		// to each. For example, a 10-wide sprite 3 pixels left of clipLeft draws 7 columns
		// starting at index 3 and skips 3 source pixels per row.
		int destSkip = screenStride - w;
		int srcSkip = 0;
		if (y < clipTop) {
			int clip = clipTop - y;
			h -= clip;
			y = clipTop;
			index += clip * w;
			pos += clip * screenStride;
		}
		if (y + h > clipBottom) h -= y + h - clipBottom;
		if (x < clipLeft) {
			int clip = clipLeft - x;
			w -= clip;
			x = clipLeft;
			index += clip;
			pos += clip;
			srcSkip += clip;
			destSkip += clip;
		}
		if (x + w > clipRight) {
			int clip = x + w - clipRight;
			w -= clip;
			srcSkip += clip;
			destSkip += clip;
		}
		if (w > 0 && h > 0) blit(h, screenPixels, pixels, destSkip, pos, w, index, palette, srcSkip);
	}
	
	/**
	 * Blends each non-transparent pixel over the raster: alpha 0 leaves it, 256 is the plain
	 * colour.
	 */
	public final void drawAlpha(int x, int y, int alpha) {
		x += offsetX;
		y += offsetY;
		for (int row = Math.max(y, clipTop); row < Math.min(y + height, clipBottom); row++) {
			for (int col = Math.max(x, clipLeft); col < Math.min(x + width, clipRight); col++) {
				int index = pixels[col - x + (row - y) * width] & 0xff;
				if (index == 0) continue;
				int rgb = palette[index];
				int dest = screenPixels[col + row * screenStride];
				// Red and blue share one multiply and green gets another; the masks keep each
				// channel's high byte before the shift. For example, alpha 128 with 0xff0000 over
				// black gives 0x7f800000, which masks to 0x7f000000 and shifts to 0x7f0000.
				screenPixels[col + row * screenStride] = ((rgb & 0xff00ff) * alpha + (dest & 0xff00ff) * (256 - alpha) & 0xff00ff00)
						+ ((rgb & 0xff00) * alpha + (dest & 0xff00) * (256 - alpha) & 0xff0000) >>> 8;
			}
		}
	}

	/**
	 * Masking with 0xff keeps palette indices between 0 and 255.
	 */
	private void blit(int height, int[] dest, byte[] pixels, int destSkip, int destPos, int sourceWidth, int srcPos, int[] palette, int srcSkip) {
		// palette index 0 is transparent
		int width = -(sourceWidth >> 2);
		// Both widths become negative counters that count up to zero; for example, 10 columns give
		// two passes of four and then two single pixels.
		sourceWidth = -(sourceWidth & 3);
		for (int y = -height; y < 0; y++) {
			for (int x = width; x < 0; x++) {
				// Bytes above 127 read as negative but are still nonzero, so they draw; the mask
				// turns them back into indices 128 to 255.
				if (pixels[srcPos] != 0) dest[destPos++] = palette[pixels[srcPos] & 0xff];
				else							destPos++;
				srcPos++;
				if (pixels[srcPos] != 0) dest[destPos++] = palette[pixels[srcPos] & 0xff];
				else							destPos++;
				srcPos++;
				if (pixels[srcPos] != 0) dest[destPos++] = palette[pixels[srcPos] & 0xff];
				else							destPos++;
				srcPos++;
				if (pixels[srcPos] != 0) dest[destPos++] = palette[pixels[srcPos] & 0xff];
				else							destPos++;
				srcPos++;
			}
			for (int x = sourceWidth; x < 0; x++) {
				if (pixels[srcPos] != 0) dest[destPos++] = palette[pixels[srcPos] & 0xff];
				else							destPos++;
				srcPos++;
			}
			destPos += destSkip;
			srcPos += srcSkip;
		}
	}
	
	public int width;
	
	public int height;
	
	/**
	 * Where the stored rectangle sits inside the frame; the drawing methods add it to the draw
	 * position.
	 */
	public int offsetX;

	public int offsetY;

	public int fullWidth;

	private int fullHeight;

	public byte[] pixels;
	
	/**
	 * The reference is fixed, but colourTransform rewrites its entries in place.
	 */
	public final int palette[];
	
}
