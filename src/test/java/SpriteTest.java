/*
 * Decodes frames of the "sprite" entry from media archive 3 and checks clipped drawing, palette
 * and pixel data, halving, offset padding and palette transforms. The drawing test sets up a
 * screen with SampleData.raster and compares SampleData.picture, one character per pixel.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SpriteTest {

	@Test
	void decodesFromTheArchiveAndDrawsClippedAtEachEdgeLeavingIndexZero() throws Exception {
		Sprite sprite = new Sprite(SampleData.archive(3), "sprite", 0);
		SampleData.raster(8, 6);
		// the 3 by 2 image sits at 1,1 in its frame: rows r.g / bbr
		sprite.drawClipped(-2, 0);
		sprite.drawClipped(6, 0);
		sprite.drawClipped(2, -2);
		sprite.drawClipped(2, 4);
		sprite.drawClipped(2, 1);
		assertEquals("""
				...bbr..
				.g.....r
				br.r.g.b
				...bbr..
				........
				...r.g..
				""", SampleData.picture());
	}

	@Test
	void aLaterFrameIsFoundPastThreeBytePaletteEntriesAndReadColumnByColumn() throws Exception {
		Sprite sprite = new Sprite(SampleData.archive(3), "sprite", 1);
		assertArrayEquals(new int[] {0, 0xff0000, 0x00ff00, 0x0000ff}, sprite.palette);
		assertEquals(2, sprite.offsetX);
		assertEquals(0, sprite.offsetY);
		assertEquals(2, sprite.width);
		assertEquals(3, sprite.height);
		assertArrayEquals(new byte[] {1, 0, 2, 1, 3, 2}, sprite.pixels);
	}

	@Test
	void halvingPadsThenLetsTheLaterPixelOfABlockWin() throws Exception {
		Sprite sprite = new Sprite(SampleData.archive(3), "sprite", 0);
		sprite.halveResolution();
		assertEquals(3, sprite.width);
		assertEquals(2, sprite.height);
		// The padded 6 by 4 frame is cut into 2 by 2 blocks, and the later non-zero pixel of each
		// block wins. The lower middle block holds 3 then 1, so it keeps 1.
		assertArrayEquals(new byte[] {1, 2, 0, 3, 1, 0}, sprite.pixels);

		Sprite padded = new Sprite(SampleData.archive(3), "sprite", 0);
		padded.clearOffset();
		assertEquals(0, padded.offsetX);
		assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, 0, 1, 0, 2, 0, 0, 0, 3, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0}, padded.pixels);
		byte[] same = padded.pixels;
		padded.clearOffset();
		assertSame(same, padded.pixels);
	}

	@Test
	void colourTransformClampsEachChannelOfThePalette() throws Exception {
		Sprite sprite = new Sprite(SampleData.archive(3), "sprite", 0);
		sprite.colourTransform(0x80, -0x10, 0x10);
		assertArrayEquals(new int[] {0x800010, 0xff0010, 0x80ef10, 0x8000ff}, sprite.palette);
	}
}
