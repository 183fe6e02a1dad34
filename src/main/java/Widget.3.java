/**
 * A UI component definition. The static registry below is indexed by component id, so every id
 * used here names a slot in that array.
 */
public final class Widget {

    public int kind;
    public int index;
    public byte flags;
    public int xOffset;
    public int width;
    public int height;
    public String text;
    public int color;
    public int uid;
    public String symbol;
    public int modelId;
    public int[] textureIds;
    public Font[] frames;
    public int[] childOffsets;
    public static int[] length = {4041, 4077, 4113, 4047, 4083, 4119, 4053,
            4089, 4125, 4059, 4095, 4131, 4065, 4101, 4137, 4071, 4107,
            4143, 4154, 12168, 13918};
    public boolean hidden;
    public static Widget[] registry;
    public boolean append = true;
    public String name;
    public boolean active;
    public Font defaultSprite;
    public int[] conditionValues;
    public int frameIndex;
    public int[][] scripts;
    public int linkId;
    public int textColor;
    public int[] childIds;
    public int[] sizes;
    public Font activeSprite;
    public int scrollLimit;
    public boolean scrolls;
	
	public static final void initMainScreen(TextRenderer[] assets) {
		Widget widget = createDefaultEntry(26000);
		initItemDefinition(26001, 1, StringTable.instance.get(11579));

		initComponent(26002, StringTable.instance.get(11611), 1, 16, 21, StringTable.instance.get(3624), -1, 26003,1);
		setupSingleSlot(26003, StringTable.instance.get(11611), 2, 21, 21, 26004);
		initComponent(26005, StringTable.instance.get(11641), 1, 36, 36, StringTable.instance.get(11673), -1, 26006, 1);
		setupSingleSlot(26006, StringTable.instance.get(11641), 2, 36, 36, 26007);
		initComponent(26008, StringTable.instance.get(11681), 1, 36, 36, StringTable.instance.get(11712), -1, 26009,1);
		setupSingleSlot(26009, StringTable.instance.get(11681), 2, 36, 36, 26010);
		setupSprite(26011, StringTable.instance.get(11728), assets, 2, 16750623, false, true);
		setupSprite(26012, StringTable.instance.get(11756), assets, 1, 16750623, false, true);
		setupSprite(26013, StringTable.instance.get(1852), assets, 1, 16777215, false, true);

		//Create slots
		widget.allocateSlots(11);
		widget.setSlot(0, 26001, 15, 15);
		// Each component and the single-slot entry it targets share one position (467,22). Slots
		// 3/4 and 5/6 follow the same pattern, so moving one of a pair means moving both.
		widget.setSlot(1, 26002, 467, 22);
		widget.setSlot(2, 26003, 467, 22);
		widget.setSlot(3, 26005, 451, 285);
		widget.setSlot(4, 26006, 451, 285);
		widget.setSlot(5, 26008, 25, 285);
		widget.setSlot(6, 26009, 25, 285);
		widget.setSlot(7, 26011, 160, 22);
		widget.setSlot(8, 26012, 211, 287);
		widget.setSlot(9, 26013, 255, 302);
		widget.setSlot(10, 26014, 19, 55);


		// 26014 is already placed in slot 10 above, so its id must not change independently of
		// that setSlot call.
		Widget child = createDefaultEntry(26014);
		setupSprite(26015, "", assets, 0, 16777215, true, true);
		setupSprite(26016, "", assets, 0, 16777215, true, true);
		setupSprite(26018, "", assets, 0, 16777215, true, true);
		setupSprite(26019, "", assets, 0, 16777215, true, true);
		setupSprite(26021, "", assets, 0, 16777215, true, true);
		setupSprite(26022, "", assets, 0, 16777215, true, true);
		setupSprite(26024, "", assets, 0, 16777215, true, true);
		setupSprite(26025, "", assets, 0, 16777215, true, true);
		setupSprite(26027, "", assets, 0, 16777215, true, true);
		setupSprite(26028, "", assets, 0, 16777215, true, true);
		setupSprite(26030, "", assets, 0, 16777215, true, true);
		setupSprite(26031, "", assets, 0, 16777215, true, true);
		setupSprite(26033, "", assets, 0, 16777215, true, true);
		setupSprite(26034, "", assets, 0, 16777215, true, true);
		setupSprite(26036, "", assets, 0, 16777215, true, true);
		setupSprite(26037, "", assets, 0, 16777215, true, true);
		setupSprite(26039, "", assets, 0, 16777215, true, true);
		setupSprite(26040, "", assets, 0, 16777215, true, true);
		setupSprite(26042, "", assets, 0, 16777215, true, true);
		setupSprite(26043, "", assets, 0, 16777215, true, true);
		setupSprite(26045, "", assets, 0, 16777215, true, true);
		setupSprite(26046, "", assets, 0, 16777215, true, true);
		setupSprite(26048, "", assets, 0, 16777215, true, true);
		setupSprite(26049, "", assets, 0, 16777215, true, true);
		setupSprite(26051, "", assets, 0, 16777215, true, true);
		setupSprite(26052, "", assets, 0, 16777215, true, true);
		setupSprite(26054, "", assets, 0, 16777215, true, true);
		setupSprite(26055, "", assets, 0, 16777215, true, true);
		setupSprite(26057, "", assets, 0, 16777215, true, true);
		setupSprite(26058, "", assets, 0, 16777215, true, true);
		setupSprite(26060, "", assets, 0, 16777215, true, true);
		setupSprite(26061, "", assets, 0, 16777215, true, true);
		setupSprite(26063, "", assets, 0, 16777215, true, true);
		setupSprite(26064, "", assets, 0, 16777215, true, true);
		setupSprite(26066, "", assets, 0, 16777215, true, true);
		setupSprite(26067, "", assets, 0, 16777215, true, true);
		setupSprite(26069, "", assets, 0, 16777215, true, true);
		setupSprite(26070, "", assets, 0, 16777215, true, true);
		setupSprite(26072, "", assets, 0, 16777215, true, true);
		setupSprite(26073, "", assets, 0, 16777215, true, true);
		setupSprite(26075, "", assets, 0, 16777215, true, true);
		setupSprite(26076, "", assets, 0, 16777215, true, true);
		setupSprite(26078, "", assets, 0, 16777215, true, true);
		setupSprite(26079, "", assets, 0, 16777215, true, true);
		setupSprite(26081, "", assets, 0, 16777215, true, true);
		setupSprite(26082, "", assets, 0, 16777215, true, true);
		setupSprite(26084, "", assets, 0, 16777215, true, true);
		setupSprite(26085, "", assets, 0, 16777215, true, true);
		setupSprite(26087, "", assets, 0, 16777215, true, true);
		setupSprite(26088, "", assets, 0, 16777215, true, true);
		setupSprite(26090, "", assets, 0, 16777215, true, true);
		setupSprite(26091, "", assets, 0, 16777215, true, true);
		setupSprite(26093, "", assets, 0, 16777215, true, true);
		setupSprite(26094, "", assets, 0, 16777215, true, true);
		setupSprite(26096, "", assets, 0, 16777215, true, true);
		setupSprite(26097, "", assets, 0, 16777215, true, true);

		append(26099);

		// 57 = 28 cells of two sprites each, plus 26099 in the last slot. The count must match the
		// highest setSlot index plus one.
		child.allocateSlots(57);
		// Cells form a grid. Columns are at x 49, 138, 227, 316 and 405 (89 apart), and rows start
		// at y 32, 92, 152, 212, 272 and 332 (60 apart). The second sprite of each cell sits 10 px
		// below the first. Ids advance by 3 per cell.
		child.setSlot(0, 26015, 49, 32);
		child.setSlot(1, 26016, 49, 42);
		child.setSlot(2, 26018, 138, 32);
		child.setSlot(3, 26019, 138, 42);
		child.setSlot(4, 26021, 227, 32);
		child.setSlot(5, 26022, 227, 42);
		child.setSlot(6, 26024, 316, 32);
		child.setSlot(7, 26025, 316, 42);
		child.setSlot(8, 26027, 405, 32);
		child.setSlot(9, 26028, 405, 42);
		child.setSlot(10, 26030, 49, 92);
		child.setSlot(11, 26031, 49, 102);
		child.setSlot(12, 26033, 138, 92);
		child.setSlot(13, 26034, 138, 102);
		child.setSlot(14, 26036, 227, 92);
		child.setSlot(15, 26037, 227, 102);
		child.setSlot(16, 26039, 316, 92);
		child.setSlot(17, 26040, 316, 102);
		child.setSlot(18, 26042, 405, 92);
		child.setSlot(19, 26043, 405, 102);
		child.setSlot(20, 26045, 49, 152);
		child.setSlot(21, 26046, 49, 162);
		child.setSlot(22, 26048, 138, 152);
		child.setSlot(23, 26049, 138, 162);
		child.setSlot(24, 26051, 227, 152);
		child.setSlot(25, 26052, 227, 162);
		child.setSlot(26, 26054, 316, 152);
		child.setSlot(27, 26055, 316, 162);
		child.setSlot(28, 26057, 405, 152);
		child.setSlot(29, 26058, 405, 162);
		child.setSlot(30, 26060, 49, 212);
		child.setSlot(31, 26061, 49, 222);
		child.setSlot(32, 26063, 138, 212);
		child.setSlot(33, 26064, 138, 222);
		child.setSlot(34, 26066, 227, 212);
		child.setSlot(35, 26067, 227, 222);
		child.setSlot(36, 26069, 316, 212);
		child.setSlot(37, 26070, 316, 222);
		child.setSlot(38, 26072, 405, 212);
		child.setSlot(39, 26073, 405, 222);
		child.setSlot(40, 26075, 49, 272);
		child.setSlot(41, 26076, 49, 282);
		child.setSlot(42, 26078, 138, 272);
		child.setSlot(43, 26079, 138, 282);
		child.setSlot(44, 26081, 227, 272);
		child.setSlot(45, 26082, 227, 282);
		child.setSlot(46, 26084, 316, 272);
		child.setSlot(47, 26085, 316, 282);
		child.setSlot(48, 26087, 405, 272);
		child.setSlot(49, 26088, 405, 282);
		child.setSlot(50, 26090, 49, 332);
		child.setSlot(51, 26091, 49, 342);
		child.setSlot(52, 26093, 138, 332);
		child.setSlot(53, 26094, 138, 342);
		child.setSlot(54, 26096, 227, 332);
		child.setSlot(55, 26097, 227, 342);
		child.setSlot(56, 26099, 32, 0);

		child.width  = 450;
		child.height = 217;
		// The scroll limit of 500 exceeds the 217 px height, so the content area is taller than
		// the visible box.
		child.scrollLimit  = 500;
	}

	public static final void initSideScreen(TextRenderer[] assets) {
		// Component 1644 must already exist with childIds, sizes and childOffsets of at least 27
		// entries, because entries 24 to 26 are overwritten below.
		Widget grid = registry[1644];

		initItemDefinition(15101, 0, StringTable.instance.get(15324));
		initItemDefinition(15102, 1, StringTable.instance.get(15324));
		initItemDefinition(15109, 2, StringTable.instance.get(15324));

		createEmptyWidget(21338);
		createEmptyWidget(21344);
		createEmptyWidget(21342);
		createEmptyWidget(21341);
		createEmptyWidget(21340);

		createEmptyWidget(15103);
		createEmptyWidget(15104);

		grid.childIds[24] = 15102;
		grid.sizes[24]    = 110;
		grid.childOffsets[24] = 205;

		grid.childIds[25] = 15109;
		grid.sizes[25]    = 39;
		grid.childOffsets[25] = 240;

		// Entry 26 attaches container 27650 at offset 0. Its own children carry the real
		// positions.
		grid.childIds[26] = 27650;
		grid.sizes[26]    = 0;
		grid.childOffsets[26] = 0;

		Widget child = createDefaultEntry(27650);

		createEntry(27651, 2, StringTable.instance.get(15191), StringTable.instance.get(15216));
		initComponent(27653, StringTable.instance.get(15191), 1, 40, 40, StringTable.instance.get(15271), -1, 27655,1);
		setupSingleSlot(27655, StringTable.instance.get(15230), 1, 40, 40, 27665);
		initComponent(27654, StringTable.instance.get(15191), 3, 40, 40, StringTable.instance.get(15348), -1, 27657,1);
		setupSingleSlot(27657, StringTable.instance.get(15230), 3, 40, 40, 27666);

		setChildCount(6, child);
		// 27655 is drawn at the same spot as 27653 (23,205), and 27657 at the same spot as 27654
		// (127,205).
		setChild(27651, 75, 205, 0, child);
		setChild(27653, 23, 205, 2, child);
		setChild(27654, 127, 205, 3, child);
		setChild(27655, 23, 205, 4, child);
		setChild(27657, 127, 205, 5, child);
	}

	/**
	 * This consumes two ids, uid and uid+1, and both are replaced in the registry.
	 */
	public static final void defineButtonPair(int uid, int index, int value, int col, int row, String text) {
				Widget widget = createDefinition(uid);
				widget.uid = uid;
				widget.color = 5608;
				widget.kind = 5;
				widget.index = 4;
				widget.frameIndex = 0;
				widget.flags= (byte)(0);
				widget.linkId = -1;
				widget.defaultSprite = getCachedSprite(0, StringTable.instance.get(20420));
				widget.activeSprite = getCachedSprite(1, StringTable.instance.get(20420));
				widget.width = 34;
				widget.height = 34;
				widget.textureIds  = new int[1];
				widget.conditionValues = new int[1];
				widget.textureIds[0] = 1;
				widget.conditionValues[0] = index;
				widget.scripts = new int[1][3];
				widget.scripts[0][0] = 5;
				widget.scripts[0][1] = value;
				widget.scripts[0][2] = 0;
				widget.symbol = StringTable.instance.get(11532);

				// The second widget's condition value is col+1, so col is taken as zero-based. Row
				// picks the sprite frame.
				Widget child = createDefinition(uid+1);

				child.uid = uid+1;
				child.color = 5608;
				child.kind = 5;
				child.index   = 0;
				child.frameIndex   = 0;
				child.flags = (byte)(0);
				child.linkId = -1;
				child.defaultSprite = getCachedSprite(row, StringTable.instance.get(20431));
				child.activeSprite = getCachedSprite(row, StringTable.instance.get(20445));
				child.width = 34;
				child.height = 34;
				child.textureIds  = new int[1];
				child.conditionValues = new int[1];
				child.textureIds[0] = 2;
				child.conditionValues[0] = col + 1;
				child.scripts = new int[1][3];
				child.scripts[0][0] = 2;
				child.scripts[0][1] = 5;
				child.scripts[0][2] = 0;
			}

	/**
	 * The visible argument is stored into hidden as given, so passing true sets hidden to true.
	 */
	public static final void defineTextElement(int uid, int index, boolean visible, int value, String name) {

				Widget widget = createDefaultEntry(uid);
				widget.uid  = uid;
				widget.color = uid;
				widget.kind = 9;
				// The cast keeps only the low 8 bits. For example, index 300 is stored as 44.
				widget.flags  = (byte)(index);
				widget.hidden  = visible;
				widget.linkId = -1;
				widget.index  = 0;
				widget.frameIndex    = 0;
				widget.textColor    = value;
				widget.text = name;
			}

	protected static final void setText(int index, String text) {
		// The id must already be registered, otherwise this dereferences a null entry.
		registry[index].symbol = new StringBuilder(StringTable.instance.get(20405)).append(text).toString();
	}

	/**
	 * This consumes three ids. uid is the button, index is the scrolling 512x334 container it
	 * links to, and index+1 is the text element inside that container.
	 */
	public static final void defineTabPair(int uid, int index, int value, String text) {
			Widget widget = createDefinition(uid);
			widget.uid = uid;
			widget.color = 5608;
			widget.kind = 5;
			widget.index   = 0;
			widget.frameIndex    = 0;
			widget.flags = (byte)(0);
			widget.linkId = index;
			widget.activeSprite = getCachedSprite(0, StringTable.instance.get(20379));
			widget.defaultSprite = getCachedSprite(0, StringTable.instance.get(20379));
			widget.width = 34;
			widget.height = 34;

			Widget child = createDefinition(index);
			child.uid = index;
			child.color = 5608;
			child.kind = 0;
			child.index   = 0;
			child.frameIndex   = 0;
			child.flags = (byte)(0);
			child.linkId = -1;
			child.width = 512;
			child.height = 334;
			child.scrolls  = true;

			defineTextElement(index + 1, 0, false, 0, text);

			setChildCount(1, child);
			setChild(index + 1, 0, 0, 0, child);
		}

	public static final void initStatGrid(TextRenderer[] assets) {
		final Widget bar = createDefinition(1151);
		final Widget statlist = createDefinition(1196);
		final Widget grid = registry[12424];
		grid.scrollLimit = 0;
		grid.height = 260;
		grid.width = 190;

		int[] statIds = {1196, 1199, 1206, 1215, 1224, 1231, 1240, 1249, 1258, 1267, 1274, 
				1283, 1573, 1290, 1299, 1308, 1315, 1324, 1333, 1340, 1349, 1358, 1367, 1374, 1381, 1388,
				1397, 1404, 1583, 12038, 1414, 1421, 1430, 1437, 1446, 1453, 1460, 1469, 15878, 1602, 1613, 
				1624, 7456, 1478, 1485, 1494, 1503, 1512, 1521, 1530, 1544, 1553, 1563, 1593, 1635, 12426, 12436,
				12446, 12456, 6004, 18471};

		// 63 slots = 61 stat ids plus slot 0 (the grid) and slot 1 (entry 1195). Stat i goes to
		// slot i+2.
		bar.allocateSlots(63);

		bar.setSlot(0, 12424, 13, 24);
		for (int i = 0; i < statIds.length; i++) {
			// Stats 0 to 34 are placed at y 183, and stats 35 onward at y 8.
			final int yLoc = i > 34 ? 8 : 183;
			bar.setSlot(1, 1195, 13, 24);
			bar.setSlot(i + 2, statIds[i], 5, yLoc);
			
			createEntry(1195, 1, StringTable.instance.get(11848), StringTable.instance.get(11859));
			registry[1195].linkId = 1196;
		}

		for (int i = 0; i < statIds.length; i++) {
			if (i < 60) {
				// Sizes 0 to 59 grow by 24. Index 60 keeps its current size, so sizes needs at
				// least 60 entries.
				grid.sizes[i] += 24;
			}
			if (i == 6 || i == 12 || i == 19 || i == 35 || i == 41 || i == 44 || i == 49 || i == 51) {
				// These eight entries are zeroed after the increment, so the +24 does not apply to
				// them. Their offsets are set just below.
				grid.sizes[i] = 0;
			}
			// These values are the same on every pass. The eight zeroed entries are stacked in the
			// order 6, 12, 19, 49, 44, 51, 35, 41, at offsets 24 apart except for the last two
			// (170, 192).
			grid.childOffsets[6]  = 24;
			grid.childOffsets[12] = 48;
			grid.childOffsets[19] = 72;
			grid.childOffsets[49] = 96;
			grid.childOffsets[44] = 120;
			grid.childOffsets[51] = 144;
			grid.childOffsets[35] = 170;
			grid.childOffsets[41] = 192;
		}
        statlist.scrolls = true;
		setupSprite(1197, StringTable.instance.get(12656), assets, 1, 16685087, true, true);
		// These values are assigned after setupSprite, so they are the ones that remain.
		registry[1197].width = 174;
		registry[1197].height = 68;

		setupSprite(1198, StringTable.instance.get(12679), assets, 0, 11495962, true, true);

        setupSprite(18998, StringTable.instance.get(12708), assets, 0, 11495962, true, true);
        setupSprite(18999, StringTable.instance.get(12741), assets, 0, 11495962, true, true);

		statlist.allocateSlots(4);

		statlist.setSlot(0, 1197, 3, 4);

		// The three text lines share x 91 and are spaced 11 px apart (y 23, 34, 45).
		statlist.setSlot(1, 1198, 91, 23);
		statlist.setSlot(2, 18998, 91, 34);

		statlist.setSlot(3, 18999, 91, 45);

		createEntry(19000, 1, StringTable.instance.get(12773), StringTable.instance.get(11859));
	}

	public static final void initEquipGrid(TextRenderer[] assets) {
		final Widget equipView = createDefaultEntry(12855);
        createEntry(12856, 1, StringTable.instance.get(11848), StringTable.instance.get(11859));
        registry[12856].linkId = 1196; //set link..

		final int[] equipSlotIds = { 12856, 12939, 12987, 13035, 12901, 12861, 13045, 12963, 13011, 13053, 12919, 12881,
				13061, 12951, 12999, 13069, 12911, 12871, 13079, 12975, 13023, 13087, 12929, 12891,
				13095, 1196, 12940, 12988, 13036, 12902, 12862, 13046, 12964, 13012, 13054, 12920, 12882, 13062, 12952, 13000, 13070, 12912, 12872, 13080, 12976, 13024, 13088, 12930, 12892, 13096};
		// 50 ids. The first 25 form a grid, and the rest form a single column at x 4.
		equipView.allocateSlots(equipSlotIds.length);

		int xPos = 18;
		int yPos = 8;
		for (int i = 0; i < equipSlotIds.length; i++) {
			// With a start of 18 and a step of 45, the x values are 18, 63, 108 and 153. At 198
			// the row wraps, giving 4 columns. 25 items fill 7 rows, from y 8 to y 176 in steps of
			// 28.
			if (xPos > 175) {
				xPos = 18;
				yPos += 28;
			}
			if (i < 25) {
				equipView.setSlot(i, equipSlotIds[i], xPos, yPos);
			}
			if (i >  24) {
				// For ids from index 25 on, this overrides the grid's yPos. Indices 25 to 40 go to
				// y 181 and the rest go to y 1.
				yPos = i < 41 ? 181 : 1;
				equipView.setSlot(i, equipSlotIds[i], 4, yPos);
			}

			xPos += 45;
		}

	}
}
