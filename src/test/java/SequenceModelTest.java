/*
 * Checks which frame and which model variant a SequenceModel yields for the current Client.tick
 * and client variables. The @BeforeAll method fills the shared static tables once for both tests:
 * loaded models, model definitions, sequences and the client. frameAt moves time by setting
 * Client.tick before each getModel call, then reads back the first frame the model recorded.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SequenceModelTest {

	@BeforeAll
	static void load() {
		// Only models 26 and 28 are loaded, so definition 2, whose model is 27, never yields a
		// model.
		Graphic.loaded.put(26, new int[] {1});
		Graphic.loaded.put(28, new int[] {3});
		ObjectDefinitionTest.varBitZeroIsBitsTwoToThreeOfVariableSeven();
		SequenceModel.client = new Client();
		// Definitions by index: 0 is plain, 1 uses VarBit 0 over variants {3, -1, 3}, 4 uses
		// variable 5 over {3}, and 5 uses VarBit 9.
		ModelDefinition.definitions = new ModelDefinition[] {model(26, -1, -1), model(26, 0, -1, 3, -1, 3),
				model(27, -1, -1), model(28, -1, -1), model(26, -1, 5, 3), model(26, 9, -1, 3)};
		// Both sequences have four frames of length 2. Entry 0 loops back to frame index 2, and
		// entry 1 has loopOffset -1.
		Sequence.cache = new Sequence[] {sequence(2), sequence(-1)};
	}

	static ModelDefinition model(int modelId, int varBitId, int varpId, int... variantIds) {
		ModelDefinition definition = new ModelDefinition();
		definition.modelId = modelId;
		definition.varBitId = varBitId;
		definition.varpId = varpId;
		definition.variantIds = variantIds.length > 0 ? variantIds : null;
		return definition;
	}

	static Sequence sequence(int loopOffset) {
		Sequence sequence = new Sequence();
		sequence.frames = new int[] {400, 401, 402, 403};
		sequence.frameLengths = new int[] {2, 2, 2, 2};
		sequence.frameCount = 4;
		sequence.loopOffset = loopOffset;
		return sequence;
	}

	static int frameAt(SequenceModel model, int tick) {
		Client.tick = tick;
		Graphic graphic = model.getModel();
		// -1 means no frame was applied, since applyFrame records nothing for frame -1.
		return graphic.frames.isEmpty() ? -1 : graphic.frames.get(0)[0];
	}

	@Test
	void framesAdvanceWithTheTickThenLoopByTheOffsetOrEnd() {
		Client.tick = 0;
		SequenceModel looping = new SequenceModel(0, 0, 0, 0, 0, 0, 128, 0, false);
		assertEquals(400, frameAt(looping, 0));
		// a frame is left only when the elapsed time is past its length, the rest carries over
		assertEquals(402, frameAt(looping, 5));
		assertEquals(403, frameAt(looping, 7));
		// Nine ticks pass all four 2-tick frames with 1 left over, so playback goes back to frame
		// index 2, which is frame 402.
		assertEquals(402, frameAt(looping, 9));
		SequenceModel once = new SequenceModel(0, 0, 0, 0, 0, 0, 128, 1, false);
		assertEquals(-1, frameAt(once, 18));
		assertEquals(-1, frameAt(once, 18));
	}

	@Test
	void theVariantIsPickedByTheVarBitOrTheWholeVariable() {
		int[] variables = SequenceModel.client.variables;
		SequenceModel byBits = new SequenceModel(1, 0, 0, 0, 0, 0, 128, -1, false);
		variables[7] = 0b11001;
		assertArrayEquals(new int[] {28}, byBits.getModel().modelIds);
		variables[7] = 0b0100;
		assertNull(byBits.getModel());
		SequenceModel byVariable = new SequenceModel(4, 0, 0, 0, 0, 0, 128, -1, false);
		variables[5] = 0;
		assertArrayEquals(new int[] {28}, byVariable.getModel().modelIds);
		variables[5] = 1;
		assertNull(byVariable.getModel());
		// a VarBit id with no definition is swallowed and picks nothing
		assertNull(new SequenceModel(5, 0, 0, 0, 0, 0, 128, -1, false).getModel());
		assertArrayEquals(new int[] {26}, new SequenceModel(0, 0, 0, 0, 0, 0, 128, -1, false).getModel().modelIds);
	}
}
