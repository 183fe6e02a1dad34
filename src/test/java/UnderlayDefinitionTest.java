/*
 * Loads the floor definitions of config archive 1 into UnderlayDefinition.definitions and checks
 * the decoded values, the flag and what the loader prints. A later load from another archive must
 * write into the objects already in the table.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class UnderlayDefinitionTest {

	@Test
	void loadsTheFloorsOfTheConfigArchive() throws Exception {
		String printed = SampleData.printed(() -> UnderlayDefinition.loadUnderlays(SampleData.archive(1)));
		assertEquals(3, UnderlayDefinition.definitions.length);
		assertEquals(0x1234, UnderlayDefinition.definitions[0].value);
		assertFalse(UnderlayDefinition.definitions[0].flagged);
		assertTrue(UnderlayDefinition.definitions[1].flagged);
		// the last record passes every operand-carrying opcode, then flags through opcode 11
		assertTrue(UnderlayDefinition.definitions[2].flagged);
		// the unknown opcode 9 is reported and reads nothing; the data is consumed exactly
		assertEquals("20565" + 9 + System.lineSeparator(), printed);
	}

	@Test
	void aSecondLoadDecodesIntoTheSameObjectsAndReportsDataLeftUnread() throws Exception {
		UnderlayDefinition.loadUnderlays(SampleData.archive(1));
		UnderlayDefinition first = UnderlayDefinition.definitions[0];
		byte[] floors = {0, 1, 5, 0, 7, 0, 99};
		Archive archive = new Archive(SampleCache.zip(Map.of("20533", floors)));
		String printed = SampleData.printed(() -> UnderlayDefinition.loadUnderlays(archive));
		// The same object at index 0 now holds 7, so the load decodes into existing definitions
		// instead of allocating new ones. The table keeps its three entries.
		assertSame(first, UnderlayDefinition.definitions[0]);
		assertEquals(7, first.value);
		assertEquals(3, UnderlayDefinition.definitions.length);
		assertEquals("20542" + System.lineSeparator(), printed);
	}
}
