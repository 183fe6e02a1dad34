import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TaggedFontTest {

	static TaggedFont font() throws Exception {
		return new TaggedFont(false, "font0", SampleData.archive(3));
	}

	@Test
	void decodesAndDrawsPlainText() throws Exception {
		TaggedFont font = font();
		SampleData.raster(10, 7);
		// y 7 is the baseline. A's box starts at its x offset 1; a starts at A's advance 6, with
		// its ink 2 further in.
		font.drawColoredText("Aa", 0, 7, 0xffffff, -1);
		// A is a box with a margin column, a is its middle column read column by column
		assertEquals("""
				.wwww...w.
				.w..w...w.
				.w..w...w.
				.w..w...w.
				.w..w...w.
				.w..w...w.
				.wwww...w.
				""", SampleData.picture());
	}

	@Test
	void glyphMetricsFollowTheirInkAndTheSpaceTakesTheWidthOfI() throws Exception {
		TaggedFont font = font();
		// code 200 is taller but only codes below 128 count
		assertEquals(7, font.maxHeight);
		assertEquals(6, font.advances['A']);
		assertEquals(1, font.xOffsets['A']);
		assertEquals(4, font.advances['a']);
		assertEquals(0, font.xOffsets['a']);
		assertEquals(4, font.advances[' ']);
		// The first constructor flag makes the space 6 wide instead of 4.
		assertEquals(6, new TaggedFont(true, "font0", SampleData.archive(3)).advances[' ']);
	}

	@Test
	void colourTagAndShadowTagDrawTheShadowUnderTheGlyph() throws Exception {
		SampleData.raster(6, 8);
		font().drawColoredText("<1751ff0000><17801255>A", 0, 7, 0xffffff, -1);
		// The shadow (b) is the glyph moved one down and one right, drawn under it so the red
		// covers the overlap.
		assertEquals("""
				.rrrr.
				.rbbrb
				.rb.rb
				.rb.rb
				.rb.rb
				.rb.rb
				.rrrrb
				..bbbb
				""", SampleData.picture());
	}

	@Test
	void underlineAndStrikeSpanTheAdvanceAndAnImageTagSitsOnTheBaseline() throws Exception {
		TaggedFont.setSpriteTables(new Sprite[] {new Sprite(SampleData.archive(3), "sprite", 0)}, null);
		SampleData.raster(11, 8);
		// the strike line through the space runs past the right edge and is clipped there
		font().drawColoredText("<17690>A<780> ", 0, 7, 0xffffff, -1);
		assertEquals("""
				....wwww...
				....w..w...
				....w..w...
				....w..w...
				....w..w.uu
				....w..w...
				.r.gwwww...
				.bbr.......
				""", SampleData.picture());
		// the underline colour is the tag past its first two characters, here 86, on the baseline
		SampleData.raster(6, 8);
		font().drawColoredText("<1786>A", 0, 7, 0xffffff, -1);
		for (int x = 0; x < 6; x++)
			assertEquals(86, Graphics.screenPixels[x + 7 * 6]);
	}

	@Test
	void alphaBlendsGlyphsAndImages() throws Exception {
		TaggedFont.setSpriteTables(new Sprite[] {new Sprite(SampleData.archive(3), "sprite", 0)}, null);
		SampleData.raster(8, 8);
		font().drawColoredText("<173400128><17690>A", 0, 7, 0xff0000, -1);
		// image: red * 128 / 256 + 0x111111 * 128 / 256
		assertEquals(0x880808, Graphics.screenPixels[1 + 6 * 8]);
		// glyph: the colour is scaled first, so its red loses its low bit
		assertEquals(0x870808, Graphics.screenPixels[4]);
		// Nothing is drawn inside A's box, so the background stays.
		assertEquals(0x111111, Graphics.screenPixels[5 + 8]);
	}

	@Test
	void centredTextStartsHalfItsMeasuredWidthLeft() throws Exception {
		TaggedFont font = font();
		TaggedFont.setSpriteTables(new Sprite[] {new Sprite(SampleData.archive(3), "sprite", 0)}, null);
		assertEquals(13, font.measureText("A<17690>b"));
		assertEquals(6, font.measureText("<1849>"));
		// an unclosed tag hides the rest
		assertEquals(6, font.measureText("A<bc"));
		SampleData.raster(30, 8);
		// 13 / 2 is 6, so the text starts at 14 and A's ink at 15.
		font.drawCenteredText("A<17690>b", 20, 7, 0xffffff, -1);
		String top = SampleData.picture().substring(0, 30);
		assertEquals(15, top.indexOf('w'));
		assertEquals(25, top.lastIndexOf('w'));
	}

	@Test
	void normalizeTagsRunsItsReplacementsInOrder() {
		// 1157 becomes 1163, which with the 0 after it is the later pattern 1630
		assertEquals("11489", TaggedFont.normalizeTags("11570"));
	}
}
