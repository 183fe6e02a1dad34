/*
 * Tests ObjectDefinition's loading, caching, variant choice and model building against archive 1
 * of the sample cache. The one-time setup loads the definitions with their printed output
 * captured. It also registers three model parts in Graphic.loaded, each mapping a model id to its
 * face colours, and defines VarBit 0 as bits 2 to 3 of variable 7. Last, it gives ObjectDefinition
 * a fresh Client whose variables array the variant tests write. Before each test the 30-entry
 * model cache is replaced, so a base model cached by one test is not served in another.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObjectDefinitionTest {

	@BeforeAll
	static void load() throws Exception {
		SampleData.printed(() -> ObjectDefinition.loadDefinitions(SampleData.archive(1)));
		// Model 10 has face colours 100 and 1, and model 11 has 100 and 2.
		Graphic.loaded.put(10, new int[] {100, 1});
		Graphic.loaded.put(11, new int[] {100, 2});
		Graphic.loaded.put(12, new int[] {100});
		varBitZeroIsBitsTwoToThreeOfVariableSeven();
		ObjectDefinition.client = new Client();
	}

	static void varBitZeroIsBitsTwoToThreeOfVariableSeven() {
		VarBit bits = new VarBit();
		bits.varpIndex = 7;
		bits.lowBit = 2;
		bits.highBit = 3;
		VarBit.definitions = new VarBit[] {bits};
	}

	@BeforeEach
	void emptyModelCache() {
		// A fresh cache each time, so a base built earlier cannot hide a part that a test removes.
		ObjectDefinition.modelCache = new LruCache(30);
	}

	@Test
	void loadsTheDefinitionsAndListsAllButTheLast21() throws Exception {
		// Clearing first makes this load behave as a first one, so its printed output and the list
		// file it writes can be checked.
		ObjectDefinition.clearCache();
		String printed = SampleData.printed(() -> ObjectDefinition.loadDefinitions(SampleData.archive(1)));
		// only definition 0 carries the unknown opcode 55
		assertEquals("97155" + System.lineSeparator(), printed);
		List<String> lines = Files.readAllLines(new File("20677").toPath());
		// The list has one line per definition, except for the last 21 of the 3163.
		assertEquals(3163 - 21, lines.size());
		assertEquals("20691gate206980" + "20700[open, null, null, null, null]" + "20712[10, 11]" + "207221", lines.get(0));
		assertEquals("20691null206985" + "20700null" + "207121854" + "207221", lines.get(5));
		// models can be built again after clearCache and a new load
		assertNotNull(ObjectDefinition.getDefinition(0).getAnimatedModel(-1, -1, null));
	}

	@Test
	void decodesTheFieldsThenAppliesTheFixedOverrides() {
		ObjectDefinition gate = ObjectDefinition.getDefinition(0);
		assertArrayEquals(new int[] {10, 11}, gate.primaryModelIds);
		assertEquals("raw", new String(gate.rawBytes));
		assertEquals(2, gate.sizeX);
		assertEquals(4, gate.interactType);
		assertEquals(7, gate.varpId);
		// the action equal to entry 964 is kept as null
		assertArrayEquals(new String[] {"open", null, null, null, null}, gate.actions);
		assertArrayEquals(new int[] {100}, gate.recolorFrom);
		assertArrayEquals(new int[] {200}, gate.recolorTo);
		assertArrayEquals(new int[] {12}, gate.alternateModelIds);
		assertFalse(gate.clipEnabled);
		assertEquals(64, gate.scaleX);
		assertEquals(128, gate.scaleZ);
		assertEquals(-2, gate.shadowOffset);
		assertEquals(-15, gate.depthOffset);
		assertEquals(40, gate.ambientLight);
		assertTrue(gate.interactable);
		assertFalse(gate.castsShadow);
		// Definition 1 has three variants. A variant of -1 gives no definition for that value.
		assertArrayEquals(new int[] {3, -1, 0}, ObjectDefinition.getDefinition(1).variantIds);
		assertEquals(-1, ObjectDefinition.getDefinition(1).multiVarpIndex);
		assertEquals(5, ObjectDefinition.getDefinition(2).multiVarpIndex);

		ObjectDefinition replaced = ObjectDefinition.getDefinition(2042);
		assertEquals("788", new String(replaced.rawBytes));
		assertEquals(119, replaced.scaleX);
		assertEquals(119, replaced.scaleZ);
		ObjectDefinition scaledOnly = ObjectDefinition.getDefinition(3162);
		assertEquals("k", new String(scaledOnly.rawBytes));
		assertEquals(119, scaledOnly.scaleX);
	}

	@Test
	void aDefinitionStaysCachedUntilTwentyOtherIdsHaveBeenRead() {
		ObjectDefinition held = ObjectDefinition.getDefinition(500);
		for (int id = 501; id < 520; id++) {
			ObjectDefinition.getDefinition(id);
		}
		assertSame(held, ObjectDefinition.getDefinition(500));
		ObjectDefinition.getDefinition(520);
		ObjectDefinition again = ObjectDefinition.getDefinition(500);
		assertNotSame(held, again);
		assertEquals(500, again.cacheKey);
	}

	@Test
	void variantsComeFromTheVarBitsBitsOrTheWholeVariable() {
		int[] variables = ObjectDefinition.client.variables;
		ObjectDefinition byBits = ObjectDefinition.getDefinition(1);
		// bits 2..3 of 0b11001 are 2; the bits around them do not count
		variables[7] = 0b11001;
		assertEquals(0, byBits.resolveMultiVar().cacheKey);
		// 0b0100 has bits 2..3 equal to 1, and variant 1 is -1, so no definition results.
		variables[7] = 0b0100;
		assertNull(byBits.resolveMultiVar());

		ObjectDefinition byVariable = ObjectDefinition.getDefinition(2);
		variables[5] = 1;
		// Definition 2 reads variable 5 whole, without a VarBit, and the value 1 picks definition
		// 3.
		assertEquals(3, byVariable.resolveMultiVar().cacheKey);
		variables[5] = 2;
		// Both a value of 2 and a negative value give null.
		assertNull(byVariable.resolveMultiVar());
		variables[5] = -1;
		assertNull(byVariable.resolveMultiVar());
	}

	@Test
	void theAnimatedModelMergesRecoloursCachesAndScalesItsParts() {
		ObjectDefinition gate = ObjectDefinition.getDefinition(0);
		Graphic model = gate.getAnimatedModel(-1, -1, null);
		// The result is Graphic.shared itself, not a new object.
		assertSame(Graphic.shared, model);
		assertArrayEquals(new int[] {10, 11}, model.modelIds);
		// Colour 100 in both parts becomes 200 through the recolour pair, and the parts' colours
		// are joined in model order.
		assertArrayEquals(new int[] {200, 1, 200, 2}, model.faceColors);
		assertArrayEquals(new int[] {62, 835, -30, -50, -30}, model.lighting);
		// The returned model carries the definition's scales, while the cached base below stays at
		// 128 on every axis.
		assertArrayEquals(new int[] {64, 64, 128}, model.scaling);
		assertTrue(model.singleTile);
		assertNull(model.vertexGroups);
		Graphic base = (Graphic) ObjectDefinition.modelCache.get(0);
		assertArrayEquals(new int[] {128, 128, 128}, base.scaling);
		assertNotNull(base.vertexGroups);

		// the cached base serves while a part is no longer loaded
		int[] colours = Graphic.loaded.remove(10);
		try {
			int[] groups = {1};
			model = gate.getAnimatedModel(5, 6, groups);
			assertArrayEquals(new int[] {5, 6}, model.frames.get(0));
			assertSame(groups, model.interleaveOrder);
			assertArrayEquals(new int[] {6}, gate.getAnimatedModel(-1, 6, null).frames.get(0));
			// With a second frame of -1 no frame is applied, even though the first frame is 5.
			// With a first frame of -1, only the second is applied.
			assertTrue(gate.getAnimatedModel(5, -1, null).frames.isEmpty());
		} finally {
			Graphic.loaded.put(10, colours);
		}

		// Definition 3 keeps the default 128 scaling and is not single-tile. Definition 4 builds
		// no model.
		model = ObjectDefinition.getDefinition(3).getAnimatedModel(-1, -1, null);
		assertArrayEquals(new int[] {128, 128, 128}, model.scaling);
		assertFalse(model.singleTile);
		assertNull(ObjectDefinition.getDefinition(4).getAnimatedModel(-1, -1, null));
	}

	@Test
	void theTransformedModelInterleavesOrInterpolatesWithTheOffsetFrame() {
		ObjectDefinition gate = ObjectDefinition.getDefinition(0);
		// the animated model's base, cached first, is not taken for this one
		gate.getAnimatedModel(-1, -1, null);
		// With the first frame -1, the second frame is recorded together with the three extra
		// arguments as one entry.
		Graphic model = gate.getTransformedModel(-1, 6, null, 7, 3, 1);
		assertArrayEquals(new int[] {6, 7, 3, 1}, model.frames.get(0));
		assertArrayEquals(new int[] {66, 66, 132}, model.scaling);
		assertArrayEquals(new int[] {82, 985, -90, -580, -90}, model.lighting);
		// With a first frame of 5, only the pair 5, 6 is applied, as in getAnimatedModel, and the
		// extra arguments are ignored.
		model = gate.getTransformedModel(5, 6, null, 7, 3, 1);
		assertEquals(1, model.frames.size());
		assertArrayEquals(new int[] {5, 6}, model.frames.get(0));
		assertNull(ObjectDefinition.getDefinition(4).getTransformedModel(-1, 6, null, 7, 3, 1));
	}

	@Test
	void theHeadModelIsBuiltFromTheAlternateModels() {
		Graphic head = ObjectDefinition.getDefinition(0).getAlternateModel();
		assertArrayEquals(new int[] {12}, head.modelIds);
		assertArrayEquals(new int[] {200}, head.faceColors);
		// The head is recoloured but gets no lighting.
		assertNull(head.lighting);
		assertNull(ObjectDefinition.getDefinition(3).getAlternateModel());
		// 0b1000 gives 2 in bits 2..3, so definition 1 resolves to definition 0, whose alternate
		// model is 12.
		ObjectDefinition.client.variables[7] = 0b1000;
		assertArrayEquals(new int[] {12}, ObjectDefinition.getDefinition(1).getAlternateModel().modelIds);
	}
}
