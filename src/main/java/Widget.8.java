public final class Widget {
	
	public boolean visible = true;
	public String text;
	public boolean enabled;
	public Font glyph;
	public int depth;
	public Font[] frames;
	/**
	 * Every factory writes into this array by id, so the array must be allocated and the id must
	 * be in range before any of them runs.
	 */
	public static Widget[] registry;
	public int[] values;
	public int animation;
	public int fillColor;
	public int alignment;
	public String name;
	public int clipMask;
	public int width;
	public String description;
	public String action;
	public boolean centered;
	public int[][] clipRects;
	public String actionText;
	public int height2;
	public int color;
	public int actionCode;
	public int childId;
	public int code;
	public int cost;
	private static LruCache fontCache;
	public int padding;
	public int[] childIds;
	public int[] sizes;
	public Asset source;
	public int[] counts;
	public String name2;
	public int uid;
	public byte flags;
	private int altType;
	private int altId;
	public Font hoverGlyph;
	public int scrollLimit;
	public int kind;
	/**
	 * Overlay models are kept in this cache with a capacity of 30.
	 */
	private static final LruCache overlayCache = new LruCache(30);
	public boolean header;
	public int height;
	public boolean fixed;
	public int[] childOffsets;
	
	public static final void setupIcon(int id, int itemId, String icon, String name, int iconId, int amount) {
		Widget widget = createDefinition(id);
		widget.uid = id;
		widget.code = itemId;
		widget.kind = 8;
		widget.actionText = icon;
		widget.name2 = name;
		// The counts, values and clipRects arrays are parallel and hold one entry here.
		widget.counts = new int[1];
		widget.values = new int[1];
		widget.counts[0] = 1;
		widget.values[0] = iconId;
		widget.clipRects = new int[1][3];
		widget.clipRects[0][0] = 5;
		widget.clipRects[0][1] = amount;
		widget.clipRects[0][2] = 0;
	}

	public static final void setupButton(int id, String name, Asset[] assets, int assetIndex, int color) {
		Widget widget = createBlankWidget(id);
		widget.uid = id;
		widget.code = id;
		widget.uid = 4;
		widget.alignment = 0;
		widget.width = 174;
		widget.height = 11;
		widget.animation = 0;
		widget.flags = 0;
		widget.height2 = -1;
		widget.centered = false;
		widget.fixed = true;
		widget.source = assets[assetIndex];
		widget.name2 = name;
		widget.actionText = "";
		widget.color = color;
		widget.clipMask = 0;
		widget.fillColor = 0;
		widget.padding = 0;
	}
	
	public static final void setupSprite(int id, String sprite, Asset[] assets, int assetIndex, int color, boolean centered, boolean fixed) {
		Widget widget = createDefinition(id);
		widget.code = id;
		widget.uid = id;
		widget.kind = 4;
		widget.alignment = 0;
		widget.width = 0;
		widget.height = 11;
		widget.animation = 0;
		widget.flags = 0;
		widget.height2 = -1;
		widget.centered = centered;
		widget.fixed = fixed;
		widget.source = assets[assetIndex];
		widget.name2 = sprite;
		widget.actionText = "";
		widget.color = color;
		widget.clipMask = 0;
		widget.fillColor = 0;
		widget.padding = 0;
	}
	
	public static final void setupCheckbox(int id, String name, int color, boolean centered, boolean fixed, int height2, Asset[] assets, int assetIndex) {
		Widget widget = createDefaultEntry(id);
		widget.code = id;
		widget.uid = id;
		widget.kind = 4;
		widget.alignment = 0;
		widget.width = 0;
		widget.height = 0;
		widget.animation = 0;
		widget.flags = 0;
		widget.height2 = height2;
		widget.centered = centered;
		widget.fixed = fixed;
		widget.source = assets[assetIndex];
		widget.name2 = name;
		widget.actionText = "";
		widget.color = color;
	}

	public static final void setupModel(int id, int modelId, int hoverModelId, int itemId, String model, int width, int height, String options, int baseRotationX, int baseRotationY, int alignment) {
		Widget w = createDefinition(id);
		w.code = modelId;
		w.uid = id;
		w.kind = 5;
		w.alignment = alignment;
		w.animation = 0;
		w.width = width;
		w.height = height;
		w.flags = 0;
		w.height2 = -1;
		w.counts = new int[1];
		w.values = new int[1];
		w.counts[0] = 1;
		w.values[0] = baseRotationX;
		w.clipRects = new int[1][3];
		w.clipRects[0][0] = 5;
		w.clipRects[0][1] = baseRotationY;
		w.clipRects[0][2] = 0;
		// The glyph comes from hoverModelId and the hover glyph from itemId.
		w.glyph = getCachedSprite(hoverModelId, model);
		w.hoverGlyph = getCachedSprite(itemId, model);
		w.description = options;
	}
	
	private static void initItemSlot(int index, int bankIndex) {
		// This writes straight into the registry and overwrites any existing entry. A bankIndex of
		// -1 leaves both glyphs null.
		Widget container = registry[index] = new Widget();
		container.uid = index;
		container.code = index;
		container.kind = 5;
		container.alignment = 0;
		container.animation = 0;
		container.flags = 0;
		container.height2 = 52;
		if (bankIndex != -1) {
			// Both glyphs are the same font, so hovering shows no change.
			container.glyph = Client.fonts[bankIndex];
			container.hoverGlyph = Client.fonts[bankIndex];
		}
		container.width = 512;
		container.height = 334;
	}
	
	public static final void initItemDefinition(int interId, int tableId, String fileName) {
		Widget w = registry[interId] = new Widget();
		w.uid = interId;
		w.code = interId;
		w.kind = 5;
		w.alignment = 0;
		w.animation = 0;
		w.flags = 0;
		w.height2 = 52;
		w.glyph = getCachedSprite(tableId, fileName);
		w.hoverGlyph = getCachedSprite(tableId, fileName);
		w.width = 512;
		w.height = 334;
	}
	
	public static final void setupSingleSlot(int id, String file, int hoverSpriteId, int w, int h, String label, int clickMask, int baseY, int alignment) {
		Widget widget = createDefinition(id);
		widget.uid = id;
		widget.code = id;
		widget.kind = 5;
		widget.alignment = alignment;
		widget.animation = clickMask;
		widget.flags = 0;
		widget.height2 = baseY;
		widget.glyph = getCachedSprite(hoverSpriteId, file);
		widget.hoverGlyph = getCachedSprite(hoverSpriteId, file);
		widget.width = w;
		widget.height = h;
		widget.description = label;
	}

	/**
	 * Sets up a container holding a single sprite child at its origin.
	 */
	public static final void setupSpriteContainer(int id, String file, int spriteId, int width, int height, int childId) {
		Widget widget = createDefinition(id);
		widget.code = id;
		widget.uid = id;
		widget.kind = 0;
		widget.alignment = 0;
		widget.width = width;
		widget.height = height;
		widget.header = true;
		widget.flags = 0;
		widget.height2 = -1;
		widget.scrollLimit = 0;
		// The child definition is created before the slot refers to it, and allocateSlots comes
		// before setSlot.
		setupSpriteItem(childId, spriteId, spriteId, file);
		widget.allocateSlots(1);
		widget.setSlot(0, childId, 0, 0);
	}

	public static final void setupSpriteItem(int interId, int normalSpriteId, int hoverSpriteId, String fileName) {
		Widget w = createDefinition(interId);
		w.uid = interId;
		w.code = interId;
		w.kind = 5;
		w.alignment = 0;
		w.animation = 0;
		w.width = 512;
		w.height = 334;
		w.flags = 0;
		w.height2 = 52;
		w.glyph = getCachedSprite(normalSpriteId, fileName);
		w.hoverGlyph = getCachedSprite(hoverSpriteId, fileName);
	}

	public static final void setupHiddenModel(int interId, int spriteId) {
		Widget w = createDefaultEntry(interId);
		w.uid = interId;
		w.code = interId;
		w.kind = 5;
		w.alignment = 0;
		w.animation = 0;
		w.height2 = 52;
		w.glyph = Client.fonts[spriteId];
		w.hoverGlyph = Client.fonts[spriteId];
		w.enabled = true;
		w.flags = 64;
		w.width = 512;
		w.height = 334;
	}
	
	public static final Widget createBlankDefinition(int id) {
		// This replaces any widget already at this id. It differs from createDefinition only in
		// height 334 against 700 and height2 0 against -1.
		Widget widget = registry[id] = new Widget();
		widget.uid = id;
		widget.code = id;
		widget.kind = 0;
		widget.alignment = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.height2 = 0;
		return widget;
	}
	
	public static final Widget createDefinition(int id) {
		Widget widget = registry[id] = new Widget();
		widget.uid = id;
		widget.code = id;
		widget.kind = 0;
		widget.alignment = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 700;
		widget.flags = 0;
		widget.height2 = -1;
		return widget;
	}
	
	/**
	 * Returns the font for the given name and index, cached by name hash and index.
	 */
	private static Font getCachedSprite(int index, String archiveName) {
		// The low eight bits of the key hold the index and the name hash sits above them, so
		// indices 0 to 255 stay apart for one name. For example, hash 3 with index 5 gives 3 * 256
		// + 5 = 773.
		long key = (TextUtil.hash(archiveName) << 8) + index;
		Font font = (Font) fontCache.get(key);
		if (font != null)
			return font;
		try {
			font = new Font(new StringBuilder(
					String.valueOf(archiveName)).append(StringTable.instance.get(438)).append(index)
					.toString());
			// The cache takes the value first and the key second.
			fontCache.put(font, key);
			return font;
		} catch (Exception _ex) {
			// A failed load returns null and is not cached, so the next call for the same key
			// tries again.
			return null;
		}
	}
	
	/**
	 * allocateSlots must run first. The slot must be below the capacity it was given.
	 */
	public final void setSlot(int slot, int itemId, int itemIndex, int tableHeight) {
		childIds[slot] = itemId;
		sizes[slot] = itemIndex;
		childOffsets[slot] = tableHeight;
	}
	
	/**
	 * Each call replaces all three arrays, which drops every child set before.
	 */
	public final void allocateSlots(int capacity) {
		childIds = new int[capacity];
		sizes = new int[capacity];
		childOffsets = new int[capacity];
	}
	
	private Graphic resolveOverlay(int type, int id) {
		// The type sits above bit 16 and the id below it, so ids under 65536 never collide across
		// types. For example, type 2 with id 10 gives 131072 + 10 = 131082.
		Graphic m = (Graphic) overlayCache.get((type << 16) + id);
		if (m != null)
			return m;
		if (type == 1)
			m = Graphic.load(id);
		if (type == 2)
			m = ObjectDefinition.getDefinition(id).getModel();
		// This ignores the id, yet the result is still cached under it, so the built model is
		// reused until the cache is cleared.
		if (type == 3)
			m = Client.localEntity.buildModel();
		if (type == 4)
			m = EntityDefinition.forId(id).getModel(50);
		// Type 5 never loads anything. It only yields a model that resetOverlayCache stored under
		// key 5 << 16 = 327680.
		if (type == 5)
			m = null;
		// Null results are not cached, so a missing model is looked up again on every call.
		if (m != null)
			overlayCache.put(m, (type << 16) + id);
		return m;
	}
	
	private static Font loadCachedSprite(int index, Archive archive,
			String archiveName) {
		// This uses the same cache and key scheme as getCachedSprite, so the same name and index
		// return whichever font was loaded first.
		long key = (TextUtil.hash(archiveName) << 8) + index;
		Font font = (Font) fontCache.get(key);
		if (font != null)
			return font;
		try {
			font = new Font(archive, archiveName, index);
			fontCache.put(font, key);
		} catch (Exception _ex) {
			return null;
		}
		return font;
	}
	
	/**
	 * Clears the overlay cache and keeps the given model under type 5, id 0.
	 */
	public static final void resetOverlayCache(boolean unused, Graphic keepModel) {
		// A true flag leaves the cache untouched.
		if (unused)
			return;
		// Clearing comes before the put so that the kept model survives the reset.
		overlayCache.clear();
		if (keepModel != null)
			overlayCache.put(keepModel, (5 << 16) + 0);
	}
	
	/**
	 * The second frame is the first parameter. Frames set to -1 are skipped.
	 */
	public final Graphic buildOverlayModel(int secondFrame, int firstFrame, boolean usesAltType) {
		Graphic overlay;
		if (usesAltType)
			overlay = resolveOverlay(altType, altId);
		else
			overlay = resolveOverlay(actionCode, childId);
		if (overlay == null)
			return null;
		// With no frames and no face shading, the cached instance itself is returned. Changing it
		// changes what every later lookup gets.
		if (firstFrame == -1 && secondFrame == -1 && overlay.faceShading == null)
			return overlay;
		// Frames and lighting are applied to a new Graphic built from the cached one. The flag is
		// true only when both frames are simple, and both checks always run.
		Graphic result = new Graphic(true, Frame.isSimple(firstFrame)
				& Frame.isSimple(secondFrame), false, overlay);
		// The skeleton is prepared once, before either frame is applied.
		if (firstFrame != -1 || secondFrame != -1)
			result.prepareSkeleton();
		if (firstFrame != -1)
			result.applyFrame(firstFrame);
		// The second frame is applied after the first.
		if (secondFrame != -1)
			result.applyFrame(secondFrame);
		result.applyLighting(64, 768, -50, -10, -50, true);
		return result;
	}
	
	public static final void setupTextItem(int id, int fontId, String text) {
		Widget tab = createDefaultEntry(id);
		tab.uid = id;
		tab.code = id;
		tab.kind = 5;
		tab.alignment = 0;
		tab.animation = 0;
		tab.flags = 0;
		tab.height2 = 52;
		tab.glyph = getCachedSprite(fontId, text);
		tab.width = 500;
		tab.height = 500;
		tab.description = "";
	}
	
	public static final void setupTextItemSmall(int id, int fontId, String text) {
		Widget tab = createDefaultEntry(id);
		tab.kind = 5;
		tab.alignment = 0;
		tab.animation = 0;
		tab.flags = 0;
		tab.height2 = 52;
		tab.glyph = getCachedSprite(fontId, StringTable.instance.get(17538));
		tab.width = 500;
		tab.height = 500;
	}
	
	public static final void setupSpinner(int id, int maxIconId, int minIconId, Asset[] assets) {
		Widget widget = createDefaultEntry(id);
		widget.uid = id;
		// The code is 1151 whatever the id.
		widget.code = 1151;
		widget.kind = 4;
		widget.alignment = 0;
		widget.animation = 0;
		widget.width = 0;
		widget.height = 14;
		widget.flags = 0;
		widget.height2 = -1;
		widget.counts = new int[1];
		widget.values = new int[1];
		widget.counts[0] = 3;
		widget.values[0] = maxIconId;
		widget.clipRects = new int[1][4];
		widget.clipRects[0][0] = 4;
		widget.clipRects[0][1] = 3214;
		widget.clipRects[0][2] = minIconId;
		widget.clipRects[0][3] = 0;
		widget.centered = true;
		widget.source = assets[0];
		widget.fixed = true;
		// The name is the looked-up prefix followed by the number in maxIconId.
		widget.name2 = new StringBuilder(StringTable.instance.get(17526)).append(maxIconId).toString();
		widget.actionText = "";
		widget.color = 0xc00000;
		widget.clipMask = 49152;
	}
	public static final void setupDefaultPanels() {
		Widget w = createDefaultEntry(30000);
		w.description = StringTable.instance.get(17549);
		w.uid = 30000;
		w.code = 30000;
		w.kind = 5;
		w.alignment = 5;
		w.animation = 0;
		w.flags = 0;
		// height2 holds the id of the child panel w2 created below, as in the combat and magic
		// panels.
		w.height2 = 30001;
		w.glyph = getCachedSprite(1, StringTable.instance.get(17579));
		w.width = 20; 
		w.height = 20;
		Widget w2 = createDefaultEntry(30001);
		w2.header = true;
		w2.height2 = -1;
		// The child count must cover every slot index passed to setChild below, which are 0 to 0
		// here.
		setChildCount(1, w2);
		setupTextItem(30002, 0, StringTable.instance.get(17592));
		setChild(30002, 0, 0, 0, w2);
	}
	public static final void setupCombatPanel(int baseId, int firstMax, int firstMin, int secondMin, int secondMax, int subPanel, int mode, String icon, String label, Asset[] assets, int fontId, int sub2, int align) {
		// This uses ids baseId to baseId + 6, so a caller needs seven free consecutive ids.
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.code = 1151;
		w.kind = 5;
		w.alignment = align;
		w.animation = 0;
		// This points at the child panel built at baseId + 1.
		w.height2 = baseId + 1;
		w.cost = sub2;
		w.action = StringTable.instance.get(17530);
		w.width = 20;
		w.height = 20;
		w.description = new StringBuilder(StringTable.instance.get(17469)).append(icon).toString();
		w.name = icon;
		w.counts = new int[3];
		w.values = new int[3];
		w.counts[0] = 3;
		w.values[0] = secondMin;
		w.counts[1] = 3;
		w.values[1] = secondMax;
		w.counts[2] = 3;
		w.values[2] = mode;
		// The rows differ in length: rows 0 and 1 hold four entries and row 2 holds three.
		w.clipRects = new int[3][];
		w.clipRects[0] = new int[4];
		w.clipRects[0][0] = 4;
		w.clipRects[0][1] = 3214;
		w.clipRects[0][2] = firstMax;
		w.clipRects[0][3] = 0;
		w.clipRects[1] = new int[4];
		w.clipRects[1][0] = 4;
		w.clipRects[1][1] = 3214;
		w.clipRects[1][2] = firstMin;
		w.clipRects[1][3] = 0;
		w.clipRects[2] = new int[3];
		w.clipRects[2][0] = 1;
		w.clipRects[2][1] = 6;
		w.clipRects[2][2] = 0;
		w.hoverGlyph = getCachedSprite(fontId, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(fontId, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.height2 = -1;
		// Seven slots, filled at indices 0 to 6 below.
		setChildCount(7, w2);
		setupTextItem(baseId + 2, 0, StringTable.instance.get(17509));
		setChild(baseId + 2, 0, 0, 0, w2);
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(mode + 1).append(StringTable.instance.get(1132)).append(icon).toString(), 16750623, true, true, 52, assets,
				1);
		setChild(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, label, 11495962, true, true, 52, assets, 0);
		setChild(baseId + 4, 90, 19, 2, w2);
		// Widget 30016 and subPanel are placed here but not created by this method, so they must
		// be set up separately.
		setChild(30016, 37, 35, 3, w2);
		setChild(subPanel, 112, 35, 4, w2);
		// Each spinner gets a value one above its paired entry in values, together with the
		// matching clipRects entry.
		setupSpinner(baseId + 5, secondMin + 1, firstMax, assets);
		setChild(baseId + 5, 50, 66, 5, w2);
		setupSpinner(baseId + 6, secondMax + 1, firstMin, assets);
		setChild(baseId + 6, 123, 66, 6, w2);
		
	}
	public static final void setupMagicPanel(int baseId, int firstMax, int firstMin, int midMax, int midMin, int thirdMax, int thirdMin, int tab, int subPanel, int subTab, String name2, String name, Asset[] assets, int fontId, int actionCode, int align) {
		// This uses ids baseId to baseId + 7, so a caller needs eight free consecutive ids.
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.code = 1151;
		w.kind = 5;
		w.alignment = align;
		w.animation = 0;
		w.height2 = baseId + 1;
		w.cost = actionCode;
		w.action = StringTable.instance.get(17461);	
		w.width = 20;
		w.height = 20;
		w.description = new StringBuilder(StringTable.instance.get(17469)).append(name2).toString();
		w.name = name2;
		w.counts = new int[4];
		w.values = new int[4];
		w.counts[0] = 3;
		w.values[0] = midMin;
		w.counts[1] = 3;
		w.values[1] = thirdMax;
		w.counts[2] = 3;
		w.values[2] = thirdMin;
		w.counts[3] = 3;
		w.values[3] = subTab;
		w.clipRects = new int[4][];
		w.clipRects[0] = new int[4];
		w.clipRects[0][0] = 4;
		w.clipRects[0][1] = 3214;
		w.clipRects[0][2] = firstMax;
		w.clipRects[0][3] = 0;
		w.clipRects[1] = new int[4];
		w.clipRects[1][0] = 4;
		w.clipRects[1][1] = 3214;
		w.clipRects[1][2] = firstMin;
		w.clipRects[1][3] = 0;
		w.clipRects[2] = new int[4];
		w.clipRects[2][0] = 4;
		w.clipRects[2][1] = 3214;
		w.clipRects[2][2] = midMax;
		w.clipRects[2][3] = 0;
		w.clipRects[3] = new int[3];
		w.clipRects[3][0] = 1;
		w.clipRects[3][1] = 6;
		w.clipRects[3][2] = 0;
		w.hoverGlyph = getCachedSprite(fontId, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(fontId, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.height2 = -1;
		// Nine slots, filled at indices 0 to 8 below.
		setChildCount(9, w2);
		setupTextItem(baseId + 2, 0, StringTable.instance.get(17509));
		setChild(baseId + 2, 0, 0, 0, w2);
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(subTab + 1).append(StringTable.instance.get(1132)).append(name2).toString(), 16750623, true, true, 52,assets,
				1);
		setChild(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, name, 11495962, true, true, 52,assets, 0);
		setChild(baseId + 4, 90, 19, 2, w2);
		// Widget 30016, tab and subPanel are placed but not created here.
		setChild(30016, 14, 35, 3, w2);
		setChild(tab, 74, 35, 4, w2);
		setChild(subPanel, 130, 35, 5, w2);
		setupSpinner(baseId + 5, midMin + 1, firstMax, assets);
		setChild(baseId + 5, 26, 66, 6, w2);
		setupSpinner(baseId + 6, thirdMax + 1, firstMin, assets);
		setChild(baseId + 6, 87, 66, 7, w2);
		setupSpinner(baseId + 7, thirdMin + 1, midMax, assets);
		setChild(baseId + 7, 142, 66, 8, w2);
	}
	public static final void setupMagicPanelAlt(int baseId, int firstMax, int firstMin, int midMax, int midMin, int thirdMax, int thirdMin, int tab, int subPanel, int subTab, String name2, String name, Asset[] assets, int fontId, int actionCode, int align) {
		// This matches setupMagicPanel except for font 1 on the text item and lower child
		// positions: the checkbox moves 19 to 21, the row moves 35 to 48 and the spinners move 66
		// to 79.
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.code = 1151;
		w.kind = 5;
		w.alignment = align;
		w.animation = 0;
		w.height2 = baseId + 1;
		w.cost = actionCode;
		w.action = StringTable.instance.get(17461);	
		w.width = 20;
		w.height = 20;
		w.description = new StringBuilder(StringTable.instance.get(17469)).append(name2).toString();
		w.name = name2;
		w.counts = new int[4];
		w.values = new int[4];
		w.counts[0] = 3;
		w.values[0] = midMin;
		w.counts[1] = 3;
		w.values[1] = thirdMax;
		w.counts[2] = 3;
		w.values[2] = thirdMin;
		w.counts[3] = 3;
		w.values[3] = subTab;
		w.clipRects = new int[4][];
		w.clipRects[0] = new int[4];
		w.clipRects[0][0] = 4;
		w.clipRects[0][1] = 3214;
		w.clipRects[0][2] = firstMax;
		w.clipRects[0][3] = 0;
		w.clipRects[1] = new int[4];
		w.clipRects[1][0] = 4;
		w.clipRects[1][1] = 3214;
		w.clipRects[1][2] = firstMin;
		w.clipRects[1][3] = 0;
		w.clipRects[2] = new int[4];
		w.clipRects[2][0] = 4;
		w.clipRects[2][1] = 3214;
		w.clipRects[2][2] = midMax;
		w.clipRects[2][3] = 0;
		w.clipRects[3] = new int[3];
		w.clipRects[3][0] = 1;
		w.clipRects[3][1] = 6;
		w.clipRects[3][2] = 0;
		w.hoverGlyph = getCachedSprite(fontId, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(fontId, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.height2 = -1;
		setChildCount(9, w2);
		setupTextItem(baseId + 2, 1, StringTable.instance.get(17509));
		setChild(baseId + 2, 0, 0, 0, w2);
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(subTab + 1).append(StringTable.instance.get(1132)).append(name2).toString(), 16750623, true, true, 52,assets,
				1);
		setChild(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, name, 11495962, true, true, 52,assets, 0);
		setChild(baseId + 4, 90, 21, 2, w2);
		setChild(30016, 14, 48, 3, w2);
		setChild(tab, 74, 48, 4, w2);
		setChild(subPanel, 130, 48, 5, w2);
		setupSpinner(baseId + 5, midMin + 1, firstMax, assets);
		setChild(baseId + 5, 26, 79, 6, w2);
		setupSpinner(baseId + 6, thirdMax + 1, firstMin, assets);
		setChild(baseId + 6, 87, 79, 7, w2);
		setupSpinner(baseId + 7, thirdMin + 1, midMax, assets);
		setChild(baseId + 7, 142, 79, 8, w2);
	}
}
