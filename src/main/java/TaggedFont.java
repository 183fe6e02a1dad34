/*
 * Loads a 256-glyph bitmap font from an archive and draws strings whose angle-bracket tags do one
 * of three things: change colour, alpha, shadow, strike or underline; stand in for special
 * characters; or embed sprites. The drawing state lives in static fields, so every TaggedFont
 * shares it. setDefaultStyle or resetStyle set that state, tags met inside drawText change it, and
 * the changes outlast the call. drawText and measureText parse tags the same way. Glyph drawing
 * clips against the inherited clip bounds and then fills or blends the glyph's nonzero bytes with
 * one colour. Sprite tags draw nothing until setSpriteTables has been called.
 */
import java.awt.Color;

public class TaggedFont extends Graphics {

	public TaggedFont(boolean uppercaseOnly, String filePrefix, Archive archive) {
		widths = new int[256];
		heights = new int[256];
		xOffsets = new int[256];
		yOffsets = new int[256];
		advances = new int[256];
		ByteBuffer fontData = new ByteBuffer(archive.readFile(filePrefix + StringTable.instance.get(5192)));
		ByteBuffer dataIndex = new ByteBuffer(archive.readFile(StringTable.instance.get(5197)));
		// The header holds two size shorts before the palette count, hence the + 4. The palette is
		// then stepped over at three bytes per entry beyond entry 0, since each glyph is drawn in
		// a single colour.
		dataIndex.position = fontData.readUnsignedShort() + 4;
		int count = dataIndex.readUnsignedByte();
		if (count > 0) {
			dataIndex.position += 3 * (count - 1);
		} 
		// Headers for characters 0 to 255 follow one another in the index, and their pixels lie
		// back to back in the font data, so every glyph must be read in this order.
		for (int ch = 0; ch < 256; ch++) {
			xOffsets[ch] = dataIndex.readUnsignedByte();
			yOffsets[ch] = dataIndex.readUnsignedByte();
			int w = widths[ch] = dataIndex.readUnsignedShort();
			int h = heights[ch] = dataIndex.readUnsignedShort();
			int type = dataIndex.readUnsignedByte();
			int size = w * h;
			pixelData[ch] = new byte[size];
			// Type 1 stores columns and is transposed into row order; any other type leaves the
			// glyph blank.
			if (type == 0) {
				for (int p = 0; p < size; p++) 
					pixelData[ch][p] = fontData.readSignedByte();
			} else if (type == 1) {
				for (int x = 0; x < w; x++)
					for (int y = 0; y < h; y++)
						pixelData[ch][x + y * w] = fontData.readSignedByte();
			}
			// Only characters below 128 set the line height that places the baseline.
			if (h > maxHeight && ch < 128) maxHeight = h;
			// The x offset read from the header is replaced: a glyph starts one pixel in and
			// advances by its width plus two, so a width of 6 advances 8.
			xOffsets[ch] = 1;
			advances[ch] = w + 2;
			// an empty first column narrows the glyph by one pixel
			int firstColumnSum = 0;
			// The rows above h / 7 are ignored, and a column counts as empty when its bytes sum to
			// at most h / 7; for h = 14, rows 2 to 13 are summed against a limit of 2. An empty
			// first column also drops the x offset to 0, so a width-6 glyph empty on both sides
			// advances 6.
			for (int y = h / 7; y < h; y++) firstColumnSum += pixelData[ch][y * w];
			if (firstColumnSum <= h / 7) {
				advances[ch]--;
				xOffsets[ch] = 0;
			}
			// an empty last column narrows it by one more
			int lastColumnSum = 0;
			for (int y = h / 7; y < h; y++) lastColumnSum += pixelData[ch][w - 1 + y * w];
			if (lastColumnSum <= h / 7) advances[ch]--;
		}
		// the space takes the width of the letter I
		if (uppercaseOnly) advances[32] = advances['I'];
		else		 	  advances[32] = advances['i'];
	}
	
	/**
	 * Sets both the defaults, which the reset and default tags restore, and the current style, and
	 * turns strike, underline and extra spacing off. Because the fields are static, this styles
	 * every TaggedFont.
	 */
	public final void setDefaultStyle(int textColor, int shadowColor, int textAlpha) {
		strikeColor = -1;
		underlineColor = -1;
		defaultShadow = shadowColor;
		TaggedFont.shadowColor = shadowColor;
		defaultColor = textColor;
		color = textColor;
		defaultAlpha = textAlpha;
		alpha = textAlpha;
		extraSpacing = spaceRemainder = 0;
	}

	/**
	 * Sprite tags index the first table and alt-sprite tags the second. Before this is called,
	 * those tags fail inside a caught exception and draw nothing.
	 */
	public static final void setSpriteTables(Sprite[] sprites, Sprite[] altSprites) {
		TaggedFont.sprites = sprites;
		TaggedFont.altSprites = altSprites;
	}

	public final void drawText(String text, int left, int baselineY) {
		// baselineY is where the bottom of the tallest glyph lands, and each glyph hangs from top
		// by its y offset.
		int top = baselineY - maxHeight;
		int tagStart = -1;
		String plainText = normalizeTags(text);
		for (int i = 0; i < plainText.length(); i++) {
			char ch = plainText.charAt(i);
			// Characters beyond 0xff have no entry in the 256-entry tables and are drawn as a
			// space.
			if (ch > 0xff) ch = ' ';
			// An unclosed '<' leaves tagStart set, so nothing after it is drawn, and a second '<'
			// restarts the tag. A '>' with no open tag draws as itself.
			if (ch == '<') 
				tagStart = i;
			else {
				if (ch == '>' && tagStart != -1) {
					String tagName = plainText.substring(tagStart + 1, i);
					tagStart = -1;
					// Character tags replace ch and fall through to be drawn like a typed
					// character.
					if (tagName.equals(ltTag)) 
						ch = '<';
					else if (tagName.equals(gtTag)) 
						ch = '>';
					else if (tagName.equals(nbspTag)) 
						ch = 160;
					else if (tagName.equals(softHyphenTag)) 
						ch = 173;
					else if (tagName.equals(timesTag)) 
						ch = 215;
					else if (tagName.equals(euroTag)) 
						ch = 128;
					else if (tagName.equals(copyrightTag)) 
						ch = 169;
					else if (tagName.equals(registeredTag)) 
						ch = 174;
					else {
						if (tagName.startsWith(spriteTagPrefix)) {
							try {
								// The numeric tail after the prefix picks the sprite. A bad
								// number, an out-of-range index or an unset table throws, and the
								// catch skips the tag with no advance.
								int spriteIndex = Integer.valueOf(tagName.substring(4));
								Sprite sprite = sprites[spriteIndex];
								// The sprite's bottom sits on the baseline.
								int spriteHeight = sprite.height;
								if (alpha == 256) 
									sprite.drawClipped(left, top + maxHeight - spriteHeight);
								else
									sprite.drawAlpha(left, top + maxHeight - spriteHeight, alpha);
								// The pen moves by the sprite's width, while an alt sprite always
								// moves it by 11.
								left += sprite.width;
							} catch (Exception ex) { }
						} else if (tagName.startsWith(altSpriteTagPrefix)) {
							try {
								int spriteIndex = Integer.valueOf(tagName.substring(5));
								Sprite sprite = altSprites[spriteIndex];
								int spriteHeight = sprite.height;
								if (alpha == 256) 
									sprite.drawClipped(left, top + maxHeight - spriteHeight);
								else
									sprite.drawAlpha(left, top + maxHeight - spriteHeight, alpha);
								left += 11;
							} catch (Exception ex) { }
						} else 
							applyTag(tagName);
						// Every other tag only changes style and draws nothing itself.
						continue;
					}
				}
				// While a tag is open, its characters are collected rather than drawn.
				if (tagStart == -1) {
					int charWidth = widths[ch];
					int charHeight = heights[ch];
					if (ch != ' ') {
						// Alpha 256 is fully opaque and takes the plain fill, and any other value
						// blends. The shadow is drawn first, one pixel right and down, so the text
						// covers it.
						if (alpha == 256) {
							if (shadowColor != -1) 
								drawGlyph(ch, left + xOffsets[ch] + 1, top + yOffsets[ch] + 1, 
										  charWidth, charHeight, shadowColor, true);
							drawGlyph(ch, left + xOffsets[ch], top + yOffsets[ch], 
									  charWidth, charHeight, color, false);
						} else {
							if (shadowColor != -1) 
								drawGlyphWithAlpha(ch, left + xOffsets[ch] + 1, top + yOffsets[ch] + 1, 
												   charWidth, charHeight, shadowColor, alpha, true);
							drawGlyphWithAlpha(ch, left + xOffsets[ch], top + yOffsets[ch], 
											   charWidth, charHeight, color, alpha, false);
						}
					} else {
						// extra spacing is kept in 1/256 pixel steps
						if (extraSpacing > 0) {
							// The remainder carries fractions from one space to the next. For
							// example, extraSpacing 384 moves the first space 1 extra pixel,
							// leaving 128, and the second space 2 extra pixels, leaving 0.
							spaceRemainder += extraSpacing;
							left += spaceRemainder >> 8;
							spaceRemainder &= 0xff;
						}
					}
					int advance = advances[ch];
					// The strike line sits 70% of maxHeight below the top and the underline at the
					// baseline. Both span the full advance, spaces included.
					if (strikeColor != -1) 
						fillHorizontalLine(left, top + (int)(maxHeight * 0.7), advance, strikeColor);
					if (underlineColor != -1) 
						fillHorizontalLine(left, top + maxHeight, advance, underlineColor);
					left += advance;
				}
			}
		}
	}

	/**
	 * Tag names are matched in order, with each prefix test ahead of the exact names below it, so
	 * a name matching both takes the prefix branch. Any parse error is caught and leaves the style
	 * unchanged, and unknown tags do nothing.
	 */
	public final void applyTag(String tagName) {
		try {
			if (tagName.startsWith(colorTag)) {
				String rgb = tagName.substring(4);
				// Values shorter than six characters go through Color.decode, which accepts
				// decimal, 0x, # or leading-zero octal forms and sets an alpha byte of 0xff.
				// Longer values parse as plain hex.
				if (rgb.length() < 6) 
					color = Color.decode(rgb).getRGB();
				else 
					color = Integer.parseInt(rgb, 16);
			} else if (tagName.equals(defaultColorResetTag)) 
				color = defaultColor;
			else if (tagName.startsWith(alphaTagPrefix)) 
				alpha = Integer.valueOf(tagName.substring(6));
			else if (tagName.equals(defaultAlphaTag)) 
				alpha = defaultAlpha;
			else if (tagName.startsWith(strikeTagPrefix)) 
				strikeColor = Integer.valueOf(tagName.substring(4));
			else if (tagName.equals(strikeTag)) 
				strikeColor = 0x800000;
			else if (tagName.equals(noStrikeTag)) 
				strikeColor = -1;
			else if (tagName.startsWith(underlineTagPrefix)) 
				underlineColor = Integer.valueOf(tagName.substring(2));
			else if (tagName.equals(underlineTag)) 
				underlineColor = 0;
			else if (tagName.equals(noUnderlineTag)) 
				underlineColor = -1;
			else if (tagName.startsWith(shadowTagPrefix)) 
				shadowColor = Integer.valueOf(tagName.substring(5));
			else if (tagName.equals(shadowTag)) 
				shadowColor = 0;
			else if (tagName.equals(defaultShadowTag)) 
				shadowColor = defaultShadow;
			else if (tagName.equals(resetTag)) 
				setDefaultStyle(defaultColor, defaultShadow, defaultAlpha);
		} catch (Exception ex) { }
	}

	/**
	 * Works like setDefaultStyle, except that the current and default alpha both become 256, which
	 * is fully opaque.
	 */
	public final void resetStyle(int textColor, int shadowColor) {
		strikeColor = -1;
		underlineColor = -1;
		defaultShadow = shadowColor;
		TaggedFont.shadowColor = shadowColor;
		defaultColor = textColor;
		color = textColor;
		alpha = defaultAlpha = 256;
		extraSpacing = spaceRemainder = 0;
	}

	/**
	 * Follows drawText's tag parsing without drawing. Characters add their advance, sprite tags
	 * add the sprite's width, and every other tag, alt sprites included, adds nothing. It neither
	 * normalizes the text nor counts extra spacing, and null measures 0.
	 */
	public final int measureText(String text) {
		if (text == null) return 0;
		int tagStart = -1;
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch > 0xff) 
				ch = ' ';
			if (ch == '<') 
				tagStart = i;
			else {
				if (ch == '>' && tagStart != -1) {
					String tagName = text.substring(tagStart + 1, i);
					tagStart = -1;
					if (tagName.equals(ltTag)) 
						ch = '<';
					else if (tagName.equals(gtTag)) 
						ch = '>';
					else if (tagName.equals(nbspTag)) 
						ch = 160;
					else if (tagName.equals(softHyphenTag)) 
						ch = 173;
					else if (tagName.equals(timesTag)) 
						ch = 215;
					else if (tagName.equals(euroTag)) 
						ch = 128;
					else if (tagName.equals(copyrightTag)) 
						ch = 169;
					else if (tagName.equals(registeredTag)) 
						ch = 174;
					else {
						if (tagName.startsWith(spriteTagPrefix)) {
							try {
								int spriteIndex = Integer.valueOf(tagName.substring(4));
								Sprite sprite = sprites[spriteIndex];
								width += sprite.width;
							} catch (Exception ex) { }
						}
						continue;
					}
				}
				if (tagStart == -1) width += advances[ch];
			}
		}
		return width;
	}

	/**
	 * Resetting the style first means tags left open by earlier text have no effect here; null
	 * draws nothing.
	 */
	public final void drawColoredText(String text, int x, int y, int textColor, int shadowColor) {
		if (text != null) {
			resetStyle(textColor, shadowColor);
			drawText(text, x, y);
		}
	}

	public final void drawCenteredText(String text, int x, int y, int textColor, int shadowColor) {
		if (text != null) {
			resetStyle(textColor, shadowColor);
			// The width is measured on the normalized text that drawText will parse; for example,
			// a width of 81 starts drawing at x - 40.
			String plain = normalizeTags(text);
			int width = measureText(plain);
			drawText(plain, x - width / 2, y);
		}
	}
	
	/**
	 * Applies a fixed chain of regular-expression replacements taken from the string table. Each
	 * step works on the previous step's output, so their order matters, and several patterns share
	 * one replacement.
	 */
	public final static String normalizeTags(String text) {
		return text
		.replaceAll(StringTable.instance.get(1157), StringTable.instance.get(1163))
		.replaceAll(StringTable.instance.get(440), StringTable.instance.get(1176))
		.replaceAll(StringTable.instance.get(1189), StringTable.instance.get(1195))
		.replaceAll(StringTable.instance.get(1208), StringTable.instance.get(1214))
		.replaceAll(StringTable.instance.get(1226), StringTable.instance.get(1232))
		.replaceAll(StringTable.instance.get(1242), StringTable.instance.get(1248))
		.replaceAll(StringTable.instance.get(1261), StringTable.instance.get(1267))
		.replaceAll(StringTable.instance.get(1279), StringTable.instance.get(1285))
		.replaceAll(StringTable.instance.get(1298), StringTable.instance.get(1304))
		.replaceAll(StringTable.instance.get(1317), StringTable.instance.get(1323))
		.replaceAll(StringTable.instance.get(1336), StringTable.instance.get(1342))
		.replaceAll(StringTable.instance.get(1355), StringTable.instance.get(1361))
		.replaceAll(StringTable.instance.get(1369), StringTable.instance.get(1375))
		.replaceAll(StringTable.instance.get(1388), StringTable.instance.get(1394))
		.replaceAll(StringTable.instance.get(1407), StringTable.instance.get(1413))
		.replaceAll(StringTable.instance.get(1426), StringTable.instance.get(1432))
		.replaceAll(StringTable.instance.get(1445), StringTable.instance.get(1451))
		.replaceAll(StringTable.instance.get(1464), StringTable.instance.get(1470))
		.replaceAll(StringTable.instance.get(1483), StringTable.instance.get(1489))
		.replaceAll(StringTable.instance.get(1502), StringTable.instance.get(1508))
		.replaceAll(StringTable.instance.get(1521), StringTable.instance.get(1526))
		.replaceAll(StringTable.instance.get(1540), StringTable.instance.get(1163))
		.replaceAll(StringTable.instance.get(1546), StringTable.instance.get(1248))
		.replaceAll(StringTable.instance.get(1552), StringTable.instance.get(1214))
		.replaceAll(StringTable.instance.get(1558), StringTable.instance.get(1232))
		.replaceAll(StringTable.instance.get(1564), StringTable.instance.get(1176))
		.replaceAll(StringTable.instance.get(1570), StringTable.instance.get(1267))
		.replaceAll(StringTable.instance.get(1576), StringTable.instance.get(1285))
		.replaceAll(StringTable.instance.get(1582), StringTable.instance.get(1304))
		.replaceAll(StringTable.instance.get(1588), StringTable.instance.get(1323))
		.replaceAll(StringTable.instance.get(1594), StringTable.instance.get(1342))
		.replaceAll(StringTable.instance.get(1600), StringTable.instance.get(1361))
		.replaceAll(StringTable.instance.get(1606), StringTable.instance.get(1394))
		.replaceAll(StringTable.instance.get(1612), StringTable.instance.get(1413))
		.replaceAll(StringTable.instance.get(1618), StringTable.instance.get(1432))
		.replaceAll(StringTable.instance.get(1624), StringTable.instance.get(1470))
		.replaceAll(StringTable.instance.get(1630), StringTable.instance.get(1489))
		.replaceAll(StringTable.instance.get(1636), StringTable.instance.get(1508))
		.replaceAll(StringTable.instance.get(1060), StringTable.instance.get(1642))
		.replaceAll(StringTable.instance.get(1066), StringTable.instance.get(1650))
		.replaceAll(StringTable.instance.get(1072), StringTable.instance.get(1658))
		.replaceAll(StringTable.instance.get(1078), StringTable.instance.get(1666))
		.replaceAll(StringTable.instance.get(1084), StringTable.instance.get(1674))
		.replaceAll(StringTable.instance.get(1090), StringTable.instance.get(1682))
		.replaceAll(StringTable.instance.get(1096), StringTable.instance.get(1690))
		.replaceAll(StringTable.instance.get(1102), StringTable.instance.get(1698))
		.replaceAll(StringTable.instance.get(1108), StringTable.instance.get(1706))
		.replaceAll(StringTable.instance.get(1114), StringTable.instance.get(1714));
	}
	
	/**
	 * Draws every nonzero glyph byte as the single colour rgb, blended over the raster with weight
	 * alpha out of 256; the byte's value only marks ink.
	 */
	public final static void blendGlyph(int[] dest, byte[] glyph, int rgb, int srcIndex, int destIndex, int width, int height, int destSkip, int srcSkip, int alpha) {
		// scales red and blue in one multiply, green in another; the sum is shifted back by 8
		rgb = ((rgb & 0xff00ff) * alpha & ~0xff00ff) + ((rgb & 0xff00) * alpha & 0xff0000) >> 8;
		int mul = 256 - alpha;
		for (int y = -height; y < 0; y++) {
			for (int x = -width; x < 0; x++) {
				if (glyph[srcIndex++] != 0) {
					int pixel = dest[destIndex];
					// Each covered pixel keeps 256 - alpha parts of its own colour plus the
					// precomputed share of rgb; alpha 256 makes mul 0, so the result is rgb
					// itself.
					dest[destIndex++] = (((pixel & 0xff00ff) * mul & ~0xff00ff) + ((pixel & 0xff00) * mul & 0xff0000) >> 8) + rgb;
				} else
					destIndex++;
			}
			destIndex += destSkip;
			srcIndex += srcSkip;
		}
	}
	
	public final void drawGlyphWithAlpha(int ch, int x, int y, int width, int height, int rgb, int alpha, boolean isShadow) {
		// Clipping matches Sprite.drawClipped: trimmed rows and columns advance srcIndex and
		// destIndex, and dropped columns go into both skips so each row resumes in the right
		// place.
		int destIndex = x + y * screenStride;
		int destSkip = screenStride - width;
		int srcSkip = 0;
		int srcIndex = 0;
		
		if (y < clipTop) {
			int clip = clipTop - y;
			height -= clip;
			y = clipTop;
			srcIndex += clip * width;
			destIndex += clip * screenStride;
		}
		
		if (y + height > clipBottom) height -= y + height - clipBottom;

		if (x < clipLeft) {
			int clip = clipLeft - x;
			width -= clip;
			x = clipLeft;
			srcIndex += clip;
			destIndex += clip;
			srcSkip += clip;
			destSkip += clip;
		}
		
		if (x + width > clipRight) {
			int clip = x + width - clipRight;
			width -= clip;
			srcSkip += clip;
			destSkip += clip;
		}
		
		if (width > 0 && height > 0) 
			blendGlyph(screenPixels, pixelData[ch], rgb, srcIndex, destIndex, width, height, destSkip, srcSkip, alpha);
	}
	
	/**
	 * Writes rgb over every nonzero glyph byte and leaves the raster under zero bytes untouched.
	 * width and height count visible pixels, and the skips cover the gap to the next row.
	 */
	public final static void fillGlyph(int[] dest, byte[] glyph, int rgb, int srcIndex, int destIndex, int width, int height, int destSkip, int srcSkip) {
		// four pixels per pass, then the remainder
		int width4 = -(width >> 2);
		// For example, a width of 7 gives one pass of four and then three single pixels.
		width = -(width & 3);
		for (int y = -height; y < 0; y++) {
			for (int x = width4; x < 0; x++) {
				if (glyph[srcIndex++] != 0) 
					dest[destIndex++] = rgb;
				else
					destIndex++;
				if (glyph[srcIndex++] != 0) 
					dest[destIndex++] = rgb;
				else
					destIndex++;
				if (glyph[srcIndex++] != 0) 
					dest[destIndex++] = rgb;
				else
					destIndex++;
				if (glyph[srcIndex++] != 0) 
					dest[destIndex++] = rgb;
				else
					destIndex++;
			}

			for (int x = width; x < 0; x++) {
				if (glyph[srcIndex++] != 0) 
					dest[destIndex++] = rgb;
				else
					destIndex++;
			}
			
			destIndex += destSkip;
			srcIndex += srcSkip;
		}

	}
	
	/**
	 * Clips exactly as drawGlyphWithAlpha does, then fills in solid colour instead of blending.
	 */
	public final void drawGlyph(int ch, int x, int y, int width, int height, int rgb, boolean isShadow) {
		int destIndex = x + y * screenStride;
		int destSkip = screenStride - width;
		int srcSkip = 0;
		int srcIndex = 0;
		
		if (y < clipTop) {
			int clip = clipTop - y;
			height -= clip;
			y = clipTop;
			srcIndex += clip * width;
			destIndex += clip * screenStride;
		}
		
		if (y + height > clipBottom) height -= y + height - clipBottom;

		if (x < clipLeft) {
			int clip = clipLeft - x;
			width -= clip;
			x = clipLeft;
			srcIndex += clip;
			destIndex += clip;
			srcSkip += clip;
			destSkip += clip;
		}
		
		if (x + width > clipRight) {
			int clip = x + width - clipRight;
			width -= clip;
			srcSkip += clip;
			destSkip += clip;
		}
		
		if (width > 0 && height > 0) fillGlyph(screenPixels, pixelData[ch], rgb, srcIndex, destIndex, width, height, destSkip, srcSkip);
		
	}
	
	/**
	 * The tallest glyph among characters 0 to 127; the line height between top and baseline.
	 */
	public int maxHeight = 0;
	
	/**
	 * Glyph bytes per character in row order, widths[ch] × heights[ch], where zero is blank.
	 */
	public byte[] pixelData[] = new byte[256][];
	
	public int widths[];
	
	public int heights[];
	
	/**
	 * After loading, the x offset is 0 or 1 from column trimming, while the y offsets come from
	 * the headers.
	 */
	public int xOffsets[];

	public int yOffsets[];

	/**
	 * Horizontal pen step for each character after trimming empty edge columns.
	 */
	public int advances[];

	/**
	 * Static, so it is shared by every font and set through setSpriteTables.
	 */
	public static Sprite[] sprites;

	public static Sprite[] altSprites;

	/**
	 * Tag names are loaded from the string table when the class is initialized.
	 */
	public static String nbspTag = StringTable.instance.get(1817);

	public static String gtTag = StringTable.instance.get(1841);

	public static String ltTag = StringTable.instance.get(1849);

	public static String softHyphenTag = StringTable.instance.get(1832);

	public static String timesTag = StringTable.instance.get(1826);

	public static String copyrightTag = StringTable.instance.get(1836);

	public static String registeredTag = StringTable.instance.get(1822);

	public static String euroTag = StringTable.instance.get(1844);

	public static String strikeTag = StringTable.instance.get(780);

	public static String noStrikeTag = StringTable.instance.get(1729);

	public static String noUnderlineTag = StringTable.instance.get(1759);
	
	public static String underlineTagPrefix = StringTable.instance.get(1786);

	public static String underlineTag = StringTable.instance.get(1801);

	public static String defaultShadowTag = StringTable.instance.get(1723);
	
	public static String shadowTag = StringTable.instance.get(1746);

	public static String shadowTagPrefix = StringTable.instance.get(1780);

	public static String strikeTagPrefix = StringTable.instance.get(1741);

	public static String defaultColorResetTag = StringTable.instance.get(1796);

	public static String alphaTagPrefix = StringTable.instance.get(1734);

	public static String defaultAlphaTag = StringTable.instance.get(1810);

	public static String resetTag = StringTable.instance.get(1756);

	public static String colorTag = StringTable.instance.get(1751);
	
	public static String spriteTagPrefix = StringTable.instance.get(1769);

	public static String altSpriteTagPrefix = StringTable.instance.get(1774);

	public static String hundred = Integer.toString(100);

	/**
	 * Restored by the default-alpha tag and by reset.
	 */
	public static int defaultAlpha = 256;

	public static int defaultColor;

	public static int defaultShadow = -1;

	/**
	 * Sub-pixel carry of extraSpacing, kept below 256.
	 */
	public static int spaceRemainder = 0;

	/**
	 * -1 means no shadow; strikeColor and underlineColor use -1 the same way to mean off.
	 */
	public static int shadowColor = -1;

	public static int color = 0;
	
	public static int strikeColor = -1;

	public static String[] tagBuffer = new String[100];

	public static int underlineColor = -1;

	/**
	 * Extra width per space in 1/256-pixel steps; 0 adds nothing.
	 */
	public static int extraSpacing = 0;
	
	/**
	 * The current alpha out of 256, where 256 draws opaque through the plain fill.
	 */
	public static int alpha = 256;
	
}
