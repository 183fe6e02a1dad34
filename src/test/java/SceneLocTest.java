/*
 * Tests SceneLoc's appearance decoding and model assembly against the sample appearance block,
 * store 0 file 5. The one-time setup loads the object definitions and registers model parts in
 * Graphic.loaded. It also installs one identity kit, one item, the body and skin colour tables,
 * three sequences and one spot effect. Before each test both model caches are replaced and
 * tweening is turned off, so a model built in one test is not served in another.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SceneLocTest {

	static byte[] block;

	@BeforeAll
	static void load() throws Exception {
		SampleData.printed(() -> ObjectDefinition.loadDefinitions(SampleData.archive(1)));
		block = Files.readAllBytes(new File(SampleData.cache(), "0/5").toPath());
		// In each row the first number is the model id and the rest are its face colours, split
		// apart by copyOfRange below.
		int[][] models = {{10, 100, 1}, {11, 100, 2}, {12, 100}, {20, 30, 40}, {21, 50}, {22, 30}, {23, 40}, {24, 7}, {25, 8}};
		for (int[] model : models) {
			Graphic.loaded.put(model[0], Arrays.copyOfRange(model, 1, model.length));
		}
		IdentityKit kit = new IdentityKit();
		kit.modelId = 20;
		kit.headModelId = 22;
		// Kit 0 gives body model 20 and head model 22.
		IdentityKit.kits = new IdentityKit[] {kit};
		ItemDefinition item = new ItemDefinition();
		item.modelIds = new int[] {-1, 21};
		// Item 1 adds body model 21 and head model 23 and sets animation sequence 7.
		item.headModelIds = new int[] {-1, 23};
		item.animationSeq = 7;
		ItemDefinition.definitions = new ItemDefinition[] {null, item};
		ItemDefinition.count = 2;
		// Slot 0 with colour 1 picks 31, and slot 1 with colour 2 picks 42. The skin table is
		// picked by slot 1's choice too, giving 52.
		Client.bodyColors = new int[][] {{30, 31}, {40, 41, 42}, {60}, {70}, {80, 81}};
		Client.skinColors = new int[] {50, 51, 52};
		Sequence.cache = new Sequence[] {sequence(100, 101, 102), sequence(200, 201), sequence(300, 301)};
		// Only sequence 0 has an interleave order, which the body model takes while sequence 0
		// plays as the action.
		Sequence.cache[0].interleaveOrder = new int[] {9};
		Font effect = new Font();
		effect.modelId = 24;
		// The effect animates with sequence 2, frames 300 and 301.
		effect.sequence = Sequence.cache[2];
		Font.cache = new Font[] {effect};
	}

	static Sequence sequence(int... frames) {
		Sequence sequence = new Sequence();
		sequence.frames = frames;
		// Every sequence shares the frame lengths 4, 5 and 6, which appear as the third value of
		// the tweened frame entries below.
		sequence.frameLengths = new int[] {4, 5, 6};
		return sequence;
	}

	@BeforeEach
	void reset() {
		SceneLoc.modelCache = new LruCache(260);
		ObjectDefinition.modelCache = new LruCache(30);
		Client.tweening = false;
	}

	static SceneLoc decoded(byte[] block) {
		SceneLoc player = new SceneLoc();
		player.decode(new ByteBuffer(block));
		return player;
	}

	/** The sample block with slot 0 marking a transformed look, entity definition 0. */
	static SceneLoc transformed() {
		// Keeps the first 14 bytes, writes -1, -1, 0, 0 into bytes 10 to 13, then appends
		// everything from byte 24 on.
		byte[] head = Arrays.copyOf(block, 14);
		head[10] = head[11] = -1;
		head[12] = head[13] = 0;
		byte[] tail = Arrays.copyOfRange(block, 24, block.length);
		byte[] joined = Arrays.copyOf(head, head.length + tail.length);
		System.arraycopy(tail, 0, joined, head.length, tail.length);
		return decoded(joined);
	}

	@Test
	void decodesTheAppearanceBlock() {
		SceneLoc player = decoded(block);
		assertEquals("hero438", player.name);
		assertArrayEquals(new int[] {1, 2, 3}, new int[] {player.width, player.length, player.height});
		assertArrayEquals(new int[] {256, 0, 513, 0, 0, 0, 0, 0, 0, 0, 0, 0}, player.equipIds);
		assertEquals(7, player.animationSeq);
		// colour 9 is past slot 3's palette and falls back to 0
		assertArrayEquals(new int[] {1, 2, 0, 0, 1}, player.colorIndices);
		assertEquals(5, player.standAnimation);
		assertEquals(-1, player.turnAnimation);
		assertEquals(10, player.runAnimation);
		assertEquals("Sir Hero", player.displayName);
		assertEquals(3, player.rotation);
		assertEquals(1234, player.colour);
		assertTrue(player.isReady());
		assertNull(player.transformDefinition);

		byte[] unnamed = block.clone();
		unnamed[1] = 0;
		assertEquals("", decoded(unnamed).name);
		SceneLoc entity = transformed();
		assertEquals(0, entity.transformDefinition.cacheKey);
		// The colour, read after the dropped bytes, decodes the same as in the plain block.
		assertEquals(1234, entity.colour);
	}

	@Test
	void theBodyModelIsAssembledRecolouredAndCachedByItsLook() {
		SceneLoc player = decoded(block);
		Graphic model = player.buildModel();
		assertArrayEquals(new int[] {20, 21}, model.modelIds);
		// slot 0 colour 1, slot 1 colour 2 and the skin by slot 1's choice
		assertArrayEquals(new int[] {31, 42, 52}, model.faceColors);
		assertArrayEquals(new int[] {64, 850, -30, -50, -30}, model.lighting);
		// With part 20 gone, an identical block can only be built from the look-keyed cache. The
		// part is restored in finally.
		int[] body = Graphic.loaded.remove(20);
		try {
			// the same look is served from the cache although a part is gone
			assertArrayEquals(new int[] {20, 21}, decoded(block).buildModel().modelIds);
			byte[] plain = block.clone();
			// Zeroing byte 24 gives a different look, so no cached model matches it.
			plain[24] = 0;
			// while a part of a new look is loading the last model stays, and with none, nothing
			player.decode(new ByteBuffer(plain));
			assertArrayEquals(new int[] {31, 42, 52}, player.buildModel().faceColors);
			assertNull(decoded(plain).buildModel());
		} finally {
			Graphic.loaded.put(20, body);
		}
		// the tweened path recolours the same way
		Client.tweening = true;
		// Replacing the cache forces a rebuild on the tweened path instead of reusing the model
		// built above.
		SceneLoc.modelCache = new LruCache(260);
		assertArrayEquals(new int[] {31, 42, 52}, decoded(block).buildModel().faceColors);
	}

	@Test
	void theBodyTakesActionMovementOrBlendedFrames() {
		SceneLoc player = decoded(block);
		player.animation = 0;
		player.animationFrame = 1;
		player.animationNextFrame = 2;
		player.animationCycle = 3;
		player.movementAnimation = 1;
		player.movementNextFrame = 1;
		player.movementCycle = 2;
		Graphic model = player.buildModel();
		// Movement frame 0 of sequence 1 is 200 and action frame 1 of sequence 0 is 101. The
		// movement frame comes first.
		assertArrayEquals(new int[] {200, 101}, model.frames.get(0));
		assertArrayEquals(new int[] {9}, model.interleaveOrder);
		SceneLoc entity = transformed();
		entity.movementAnimation = 1;
		entity.movementNextFrame = 1;
		// The transformed entity has no action, so it takes only the movement frame 200.
		assertArrayEquals(new int[] {200}, entity.buildModel().frames.get(0));
		player.animation = -1;
		// Without tweening, only the current movement frame is applied, even though a next frame
		// is set.
		assertArrayEquals(new int[] {200}, player.buildModel().frames.get(0));

		Client.tweening = true;
		SceneLoc.modelCache = new LruCache(260);
		model = player.buildModel();
		// Tweened movement: frame 200, next 201, length 4 of frame 0, and cycle 2.
		assertArrayEquals(new int[] {200, 201, 4, 2}, model.frames.get(0));
		assertArrayEquals(new int[] {132, 132, 132}, model.scaling);
		player.animation = 0;
		// While an action plays, the pair 200, 101 is used unblended even with tweening on.
		assertArrayEquals(new int[] {200, 101}, player.buildModel().frames.get(0));
		player.movementAnimation = -1;
		// The action alone is tweened: frame 1 (101) toward 102, with length 5 and cycle 3.
		assertArrayEquals(new int[] {101, 102, 5, 3}, player.buildModel().frames.get(0));
		model = entity.buildModel();
		assertArrayEquals(new int[] {10, 11}, model.modelIds);
		// The entity's models come from definition 0. Its movement cycle was never set, so the
		// cycle is 0.
		assertArrayEquals(new int[] {200, 201, 4, 0}, model.frames.get(0));
	}

	@Test
	void theSpotEffectIsAddedAndTheAttachedModelShowsOnlyInItsCycles() {
		SceneLoc player = decoded(block);
		player.spotAnimId = 0;
		player.spotAnimNextFrame = 1;
		// The effect model 24 follows the body parts, and the result is flagged as an entity
		// model.
		assertArrayEquals(new int[] {20, 21, 24}, player.getModel().modelIds);
		assertTrue(player.getModel().entityModel);
		int[] effect = Graphic.loaded.remove(24);
		try {
			// while the effect is loading the plain path hides the whole entity
			assertNull(player.getModel());
			Client.tweening = true;
			// The tweened path leaves out only the effect.
			assertArrayEquals(new int[] {20, 21}, player.getModel().modelIds);
			Graphic.loaded.put(24, effect);
			assertArrayEquals(new int[] {20, 21, 24}, player.getModel().modelIds);
		} finally {
			Graphic.loaded.put(24, effect);
		}

		player.spotAnimId = -1;
		player.overlayModel = Graphic.forId(25);
		// Cycle 9 is before the start and hides the overlay, and 19 shows it. Cycle 20, the end,
		// drops it and clears overlayModel.
		player.startCycle = 10;
		player.endCycle = 20;
		// The orientation and the gap between x and baseX would move and turn the overlay while it
		// is merged. The asserts after the merge check that it is put back.
		player.orientation = 512;
		player.x = 5;
		player.baseX = 9;
		Client.loopCycle = 9;
		assertArrayEquals(new int[] {20, 21}, player.getModel().modelIds);
		Client.loopCycle = 19;
		assertArrayEquals(new int[] {20, 21, 25}, player.getModel().modelIds);
		// the attached model is back in its stored pose
		assertArrayEquals(new int[3], player.overlayModel.offset);
		assertEquals(0, player.overlayModel.quarterTurns);
		Client.loopCycle = 20;
		assertArrayEquals(new int[] {20, 21}, player.getModel().modelIds);
		assertNull(player.overlayModel);
	}

	@Test
	void theHeadModelIsBuiltFromTheHeadParts() {
		// A SceneLoc with nothing decoded has no head model.
		assertNull(new SceneLoc().buildSimpleModel());
		Graphic head = decoded(block).buildSimpleModel();
		assertArrayEquals(new int[] {22, 23}, head.modelIds);
		assertArrayEquals(new int[] {31, 42}, head.faceColors);
		// The transformed entity takes its head from definition 0's alternate model, 12.
		assertArrayEquals(new int[] {12}, transformed().buildSimpleModel().modelIds);
	}
}
