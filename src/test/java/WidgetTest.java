import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WidgetTest {

	/**
	 * Widget.load takes four fonts; 60003 uses the third.
	 */
	static TaggedFont[] fonts = new TaggedFont[4];
	static Widget[] registry;

	@BeforeAll
	static void load() throws Exception {
		// createEntry reads its images relative to the working directory (target/, see pom.xml)
		SampleCache.interfaceImages(new File("").getAbsoluteFile());
		// The same media archive supplies the fonts and the images for Widget.load.
		Archive media = SampleData.archive(3);
		for (int i = 0; i < 4; i++)
			fonts[i] = new TaggedFont(false, "font" + i, media);
		// Set before loadDefinitions, which is given no archive here.
		System.setProperty("cache", SampleData.cache().getPath());
		DefinitionEntry.loadDefinitions(null);
		// Text can use this substitute: 60003's name becomes "hi sub!".
		Client.textSubstitute = "sub";
		Widget.load(SampleData.archive(2), fonts, media);
		// Loaded once for all tests; they read the built widgets and never rebuild them.
		registry = Widget.registry;
	}

	@Test
	void loadDecodesTheFileThenBuildsEveryInterface() {
		// the last step's widget exists, so every step ran
		assertEquals(28500, registry[28531].parentId);
		// the block buildPlayerTable guards ran to its end
		assertEquals(4, registry[29331].kind);
		assertEquals(-1, registry[60000].parentId);
		assertEquals(1644, registry[60001].parentId);
		assertEquals(60010, registry[60008].parentId);
		assertEquals("hi sub!", registry[60003].name);
		assertSame(fonts[2], registry[60003].font);
		// the index is read from one past the separator's start; the token separator is four
		// characters, so "sprite" + "1914" + "0" asks for frame 9140, which is missing
		assertNull(registry[60001].frames[0]);
	}

	@Test
	void biasedValuesAndTheOpacityByte() {
		Widget media = registry[60000];
		assertEquals(-56, media.flags);
		assertEquals((2 << 8) + 10, media.hoverTargetId);
		assertArrayEquals(new int[] {2}, media.valueCompareTypes);
		assertArrayEquals(new int[] {300}, media.requiredValues);
		assertArrayEquals(new int[][] {{7, 65535}}, media.valueScripts);
		assertEquals(1, media.mediaType);
		assertEquals(261, media.mediaId);
		assertEquals(-1, media.selectedIndex);
		assertEquals(7, media.hoverIndex);
		assertEquals(560, media.scrollOffset);
		// a file widget no step builds keeps -1 for an absent hover target
		assertEquals(-1, registry[60003].hoverTargetId);
	}

	@Test
	void optionStringsOfGridsAndTheirGroupOverrides() {
		Widget grid = registry[60001];
		assertArrayEquals(new String[] {"a", null, "11503", null, "e"}, grid.optionNames);
		assertEquals(-3, grid.frameOffsetsX[0]);
		assertEquals(7, grid.frameOffsetsY[0]);
		assertEquals("act", grid.action);
		assertEquals("desc", grid.spellName);
		assertEquals(9, grid.spellTargets);
		assertEquals("11511", registry[60002].optionNames[4]);
		Widget list = registry[60006];
		assertArrayEquals(new String[] {null, "b", null, null, null}, list.optionNames);
		assertEquals(-2, list.offsetX);
		assertEquals("spell", list.spellName);
	}

	@Test
	void emptyTooltipsTakeTheDefaultOfTheirActionType() {
		assertEquals("11529", registry[60008].tooltip);
		assertEquals("11532", registry[60003].tooltip);
		assertEquals("11532", registry[60004].tooltip);
		assertEquals("11539", registry[60005].tooltip);
		assertEquals("tip", registry[60007].tooltip);
		assertNull(registry[60000].tooltip);
	}

	@Test
	void handBuiltInterfaces() {
		// setupButton builds a text line (kind 4) and keeps its id
		assertEquals(4, registry[3985].kind);
		assertEquals(3985, registry[3985].uid);
		// setupModel: action type 5, value script on variable 173
		assertEquals(5, registry[152].actionType);
		assertEquals(173, registry[152].valueScripts[0][1]);
		// initComponent points at the container setupSingleSlot builds with its one sprite child
		assertEquals(26003, registry[26002].hoverTargetId);
		assertArrayEquals(new int[] {26004}, registry[26003].childIds);
		// placeSlot joined to the instance setSlot, addChild to the static one
		assertEquals(149, registry[904].childIds[27]);
		assertEquals(28504, registry[28500].childIds[3]);
		// createEntry sizes the entry by its image: png(1) is 3 by 2
		assertEquals(3, registry[169].width);
		assertEquals(2, registry[169].height);
		assertSame(DefinitionEntry.runtimeDefs[990], registry[27304].glyph);
		// steps that change file widgets
		assertEquals(4, registry[3214].width);
		assertEquals(10, registry[3214].offsetX);
		assertEquals("18490", registry[687].name);
		assertEquals(-14, registry[7499].childY[13]);
		// set B links uids of its own, so the first set A keeps its texts
		assertEquals("11905", registry[40133].name);
		// createRecord: the rune amounts and the level; createPanel: size and scroll
		assertArrayEquals(new int[] {1, 2, 13, 85}, registry[30234].requiredValues);
		Widget panel = registry[15125];
		assertArrayEquals(new int[] {136, 168, 560, 150}, new int[] {panel.width, panel.height, panel.scrollOffset, panel.scrollRange});
		// one interface each load step builds, in the order load runs them (registerBase runs
		// again inside registerAll, so it has none of its own)
		int[] built = {3917, 5608, 147, 21300, 21200, 30000, 150, 10601, 17201, 17200, 15101, 16126, 17109, 15106, 16128, 21119,
				21100, 904, 638, 920, 41000, 41500, 42000, 5293, 1151, 28800, 12855, 27300, 28000, 26000, 28500};
		for (int id : built)
			assertNotNull(registry[id], "interface " + id);
	}

	@Test
	void overlayModelsComeFromTheirCacheFramedAndLit() throws Exception {
		SampleData.printed(() -> ObjectDefinition.loadDefinitions(SampleData.archive(1)));
		// Only these model ids are loaded here; any other id gives no model.
		for (int id : new int[] {261, 44, 9})
			Graphic.loaded.put(id, new int[] {id});
		// as the entity-definition tests load them
		Graphic.loaded.put(10, new int[] {100, 1});
		Graphic.loaded.put(11, new int[] {100, 2});
		Graphic.loaded.put(12, new int[] {100});
		// A fresh model cache and an emptied overlay cache, so no model built by another test is
		// returned.
		ObjectDefinition.modelCache = new LruCache(30);
		Widget.resetOverlayCache(false, null);
		Widget media = registry[60000];
		Graphic model = media.buildOverlayModel(-1, -1, false);
		assertArrayEquals(new int[] {261}, model.modelIds);
		// Building again with the same arguments gives the cached model.
		assertSame(model, media.buildOverlayModel(-1, -1, false));
		Graphic framed = media.buildOverlayModel(4, 3, false);
		assertNotSame(model, framed);
		// The second argument's frame is applied first, then the first argument's.
		assertArrayEquals(new int[] {3}, framed.frames.get(0));
		assertArrayEquals(new int[] {4}, framed.frames.get(1));
		assertArrayEquals(new int[] {64, 768, -50, -10, -50}, framed.lighting);
		// Framing worked on a copy, so the cached model has no frames.
		assertTrue(model.frames.isEmpty());
		// the second media pair: type 1, model 44
		assertArrayEquals(new int[] {44}, media.buildOverlayModel(-1, -1, true).modelIds);
		// entity head (definition 0's alternate model 12), the local player (here in the form of
		// definition 0, models 10 and 11), entity definition 0's model 9
		Client.localEntity = new SceneLoc();
		Client.localEntity.transformDefinition = ObjectDefinition.getDefinition(0);
		EntityDefinition entity = new EntityDefinition();
		entity.modelId = 9;
		EntityDefinition.definitions = new EntityDefinition[] {entity};
		int[][] expected = {{12}, {10, 11}, {9}};
		for (int type = 2; type <= 4; type++) {
			Widget widget = new Widget();
			widget.mediaType = type;
			assertArrayEquals(expected[type - 2], widget.buildOverlayModel(-1, -1, false).modelIds);
		}
		// a model id that is not loaded gives no model
		Widget missing = new Widget();
		missing.mediaType = 1;
		missing.mediaId = 999;
		assertNull(missing.buildOverlayModel(-1, -1, false));
	}

	@Test
	void resetOverlayCacheKeepsTheOneModelItIsGiven() {
		// Put again so this test does not depend on the overlay test having run first.
		Graphic.loaded.put(261, new int[] {261});
		Widget media = registry[60000];
		Graphic cached = media.buildOverlayModel(-1, -1, false);
		// With true the cache is kept.
		Widget.resetOverlayCache(true, null);
		assertSame(cached, media.buildOverlayModel(-1, -1, false));
		Graphic kept = new Graphic(0, new Graphic[0]);
		// With false the cache is emptied, and the given model is kept for media type 5.
		Widget.resetOverlayCache(false, kept);
		assertNotSame(cached, media.buildOverlayModel(-1, -1, false));
		Widget keeper = new Widget();
		keeper.mediaType = 5;
		assertSame(kept, keeper.buildOverlayModel(-1, -1, false));
	}

	@Test
	void swapExchangesBothCoordinates() {
		Widget grid = new Widget();
		grid.xs = new int[] {1, 2, 3};
		grid.ys = new int[] {4, 5, 6};
		// Both arrays swap, so each slot keeps its x and y together.
		grid.swap(0, 2);
		assertArrayEquals(new int[] {3, 2, 1}, grid.xs);
		assertArrayEquals(new int[] {6, 5, 4}, grid.ys);
	}
}
