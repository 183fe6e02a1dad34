/*
 * Loads the textures of config archive 1 and checks the decoded fields and the console report for
 * an opcode textures do not know. It also checks that a second load updates the existing Texture
 * objects in place. SampleData.printed returns what the load prints.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class TextureTest {

	@Test
	void loadsTheTexturesOfTheConfigArchive() throws Exception {
		String printed = SampleData.printed(() -> Texture.load(SampleData.archive(1)));
		Texture plain = Texture.textures[0];
		assertEquals(0x4080c0, plain.color);
		assertEquals(5, plain.offset);
		assertFalse(plain.opaque);
		assertEquals(-1, Texture.textures[1].offset);
		// opcode 4 is unknown to textures: reported, no operand
		assertEquals("20565" + 4 + System.lineSeparator(), printed);
	}

	@Test
	void opcodeSevenTakesOnlyTheChromaOfTheSecondColour() throws Exception {
		Texture.load(SampleData.archive(1));
		Texture texture = Texture.textures[1];
		assertEquals(0xff0000, texture.color);
		// red keeps its hue, saturation and lightness ...
		assertEquals(0, texture.hue);
		assertEquals(255, texture.saturation);
		assertEquals(127, texture.lightness);
		assertEquals(0, texture.hueScale);
		// ... and 0x408040 gives the chroma: lightness 0.375 * saturation 1/3 * 512
		assertEquals(64, texture.chroma);
	}

	@Test
	void aSecondLoadAppliesItsOpcodesOnTopOfTheSameObjects() throws Exception {
		Texture.load(SampleData.archive(1));
		Texture first = Texture.textures[0];
		// Fields this archive does not touch, such as the colour, keep the values from the first
		// load, and the table length stays 2.
		Texture.load(new Archive(SampleCache.zip(Map.of("20745", new byte[] {0, 1, 2, 9, 0}))));
		assertSame(first, Texture.textures[0]);
		assertEquals(9, first.offset);
		assertEquals(0x4080c0, first.color);
		assertEquals(2, Texture.textures.length);
	}
}
