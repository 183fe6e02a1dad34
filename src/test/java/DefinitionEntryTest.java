/*
 * Tests DefinitionEntry.loadDefinitions, which takes its image pack from the folder named by the
 * cache setting; the archive argument is passed as null here. The tests check that each image
 * lands under its id, that the raw images can be saved to disk, and that a missing pack only
 * reports an error. The test that changes the setting restores it in finally, so the tests do not
 * depend on their order.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import org.junit.jupiter.api.Test;

class DefinitionEntryTest {

	/**
	 * The setting must be set first, since the loader finds its pack through it.
	 */
	static void load() throws Exception {
		System.setProperty("cache", SampleData.cache().getPath());
		DefinitionEntry.loadDefinitions(null);
	}

	@Test
	void loadsEachImageOfThePackUnderItsIdWithItsOffsets() throws Exception {
		load();
		assertEquals(991, DefinitionEntry.runtimeDefs.length);
		// records sit in reverse slot order; the images are indexed by id
		assertEquals(990, DefinitionEntry.entries[0].id);
		for (int id = 0; id < 3; id++) {
			Sprite sprite = DefinitionEntry.runtimeDefs[id];
			assertEquals(id, sprite.offsetX);
			assertEquals(-id, sprite.offsetY);
			assertEquals(id + 2, sprite.width);
			assertEquals(2, sprite.height);
			// the transparent column is index 0; the black row shares one palette entry
			assertEquals(0, sprite.pixels[0]);
			// Each row is id + 2 pixels wide, so index id + 2 is the first pixel of the second
			// row.
			assertEquals(0, sprite.pixels[id + 2]);
			assertEquals(id + 3, sprite.palette.length);
			for (int x = 1; x < id + 2; x++) {
				// For id 1 and x 1 the colour is 0x102030 + 0x40 = 0x102070.
				assertEquals(id * 0x102030 + x * 0x40, sprite.palette[sprite.pixels[x]]);
				assertEquals(0, sprite.palette[sprite.pixels[id + 2 + x]]);
			}
		}
	}

	@Test
	void writeToDiskSavesTheRawImageOfEachId() throws Exception {
		DefinitionEntry.writeToDisk = true;
		try {
			load();
		} finally {
			DefinitionEntry.writeToDisk = false;
		}
		for (int id = 0; id < 3; id++) {
			File file = new File(Logger.getDirectory() + "20877" + System.getProperty("20891") + id + "89");
			// The expected bytes come from SampleCache.png, so the saved file must be the stored
			// image byte for byte.
			assertArrayEquals(SampleCache.png(id), Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	void aMissingPackIsReportedAndKeepsWhatWasLoaded() throws Exception {
		load();
		Sprite first = DefinitionEntry.runtimeDefs[0];
		// An empty temporary folder holds no pack, so the load fails with NoSuchFileException.
		System.setProperty("cache", Files.createTempDirectory("empty").toString());
		PrintStream err = System.err;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// The error goes to System.err starting with the exception's class name. The stream is
		// captured here and restored in finally together with the cache setting.
		System.setErr(new PrintStream(report, true));
		try {
			DefinitionEntry.loadDefinitions(null);
		} finally {
			System.setErr(err);
			System.setProperty("cache", SampleData.cache().getPath());
		}
		assertTrue(report.toString().startsWith(NoSuchFileException.class.getName()));
		// The failed load leaves the previously loaded images in place.
		assertSame(first, DefinitionEntry.runtimeDefs[0]);
	}
}
