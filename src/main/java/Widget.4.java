public final class Widget {
	
	public int uid;
	public int kind;
	public boolean fixed;
	public boolean header;
	public int width;
	public int height;
	public int color;
	public int fillColor;
	public int animation;
	public boolean enabled;
	public int subIndex;
	public int alignment;
	public Font glyph;
	public Font downFrame;
	public int padding;
	public String label;
	public boolean toggled;
	public int state;
	public Font[] fontSet;
	public static Widget[] registry;
	public int[] values;
	public int[] params;
	public int secondaryColor;
	public String description;
	public int[][] clipRects;
	public String actionText;
	public int height2;
	public int value;
	public int code;
	public Asset source;
	public int[] counts;
	public String name2;
	public byte flags;
	
	/**
	 * The 21 preset ids are not referenced anywhere in this class.
	 */
	public static int[] presetIds = {
		4041, 4077, 4113, 4047, 4083, 4119, 4053, 4089, 4125, 
		4059, 4095, 4131, 4065, 4101, 4137, 4071, 4107, 4143,
		4154, 12168, 13918
	};

	
	/**
	 * Builds interface 5608 with its tab buttons and lays out its children.
	 */
	public static final void loadInterfaceDefs(Asset[] assets) {
		Widget container = createDefinition(5608);
		// Entry 687 must already exist in the registry; if it is null, the field writes below
		// throw a NullPointerException.
		Widget titleWidget = Widget.registry[687];
		initItemDefinition(5651, 0, StringTable.instance.get(18476));
		// 16750623 is 0xFF981F as RGB. The same orange is used as the text colour in the other
		// builders here.
		titleWidget.color = 16750623;
		titleWidget.fixed = true;
		titleWidget.name2 = StringTable.instance.get(18490);
		// The six int arrays and SUB_MENUS are parallel, each with 26 entries, one per tab. Entry
		// i of each belongs to tab i, so they must grow or shrink together.
		int[] out = {
			18016, 18017, 18018, 18019, 18020, 18021, 18022, 18023, 18024,
			18025, 18026, 18027, 18028, 18029, 18030, 18031, 18032, 18033,
			18034, 18035, 18036, 18037, 18038, 18039, 18040, 18041
		};
		// Each entry is the x position of the matching id in out, as passed to setSlot below.
		int[] in = {
			8, 44, 80, 114, 150, 8, 44, 80, 116, 152, 8, 42, 78, 116,
			152, 8, 44, 80, 116, 150, 6, 44, 80, 116, 150, 6
		};
		// Each entry is the y position of the matching id in out, as passed to setSlot below.
		int[] squareSize = {
			6, 6, 6, 4, 4, 42, 42, 42, 42, 42, 79, 76, 76, 78, 78, 114,
			114, 114, 114, 112, 148, 150, 150, 150, 148, 184
		};
		int[] selectedOut = {
			18050, 18052, 18054, 18056, 18058, 18060, 18062, 18064, 18066,
			18068, 18070, 18072, 18074, 18076, 18078, 18080, 18082, 18084,
			18086, 18088, 18090, 18092, 18094, 18096, 18098, 18100
		};
		// Each entry is the x position of the matching id in selectedOut.
		int[] selectedIn = {
			12, 8, 20, 12, 24, 2, 2, 6, 6, 50, 6, 6, 10, 6, 6, 5, 5, 
			5, 5, 5, 18, 28, 28, 50, 1, 1
		};
		// Each entry is the y position of the matching id in selectedOut.
		int[] selectedSquareSize = {
			42, 42, 42, 42, 42, 80, 80, 80, 80, 80, 118, 118, 118, 118,
			118, 150, 150, 150, 150, 150, 105, 80, 65, 65, 65, 110
		};
		String[] SUB_MENUS = {
			StringTable.instance.get(18496), StringTable.instance.get(18545), StringTable.instance.get(18602), StringTable.instance.get(18658), 
			StringTable.instance.get(18705), StringTable.instance.get(18753), StringTable.instance.get(18802), StringTable.instance.get(18862),
			StringTable.instance.get(18918), StringTable.instance.get(18999), StringTable.instance.get(19058), StringTable.instance.get(19111), 
			StringTable.instance.get(19158), StringTable.instance.get(19207), StringTable.instance.get(19257), StringTable.instance.get(19315), 
			StringTable.instance.get(19373), StringTable.instance.get(19433), StringTable.instance.get(19495), StringTable.instance.get(19553), 
			StringTable.instance.get(19601), StringTable.instance.get(19651), StringTable.instance.get(19717), StringTable.instance.get(19790), 
			StringTable.instance.get(19863), StringTable.instance.get(19946)
		};
		// childIds, x and y are parallel arrays of 54 entries and fill slots 0 to 53. The first 18
		// ids also receive the iSUB_MENUS labels.
		int[] childIds = {
			5609, 5610, 5611, 5612, 5613, 5614, 5615, 5616, 5617, 5618, 
			5619, 5620, 5621, 5622, 5623, 683, 684, 685, 5632, 5633, 5634,
			5635, 5636, 5637, 5638, 5639, 5640, 5641, 5642, 5643, 5644,
			686, 5645, 5649, 5647, 5648, 18000, 18001, 18002, 18003, 18004,
			18005, 18006, 18007, 18008, 18009, 18010, 18011, 18012, 18013,
			18014, 18015, 5651, 687 
		};
		int[] x = {
			6, 42, 78, 6, 42, 78, 114, 150, 6, 114, 150, 6, 42, 78, 114, 42,
			78, 114, 8, 44, 80, 8, 44, 80, 116, 152, 8, 116, 152, 8, 44, 80,
			116, 44, 80, 116, 114, 117, 150, 153, 42, 45, 78, 81, 150, 153, 6,
			9, 150, 157, 6, 8, 65, 14
		};
		int[] y = {
			4, 4, 4, 40, 40, 40, 40, 40, 76, 76, 76, 112, 112, 112, 112, 148, 148,
			148, 6, 6, 6, 42, 42, 42, 42, 42, 79, 78, 78, 114, 114, 114, 114, 150,
			150, 150, 4, 8, 4, 7, 76, 80, 76, 79, 112, 116, 148, 151, 148, 151, 184, 
			194, 242, 244
		};
		// There are 18 labels, matched in order to childIds[0..17]: 5609 to 5623, then 683, 684
		// and 685.
		String[] iSUB_MENUS = {
			StringTable.instance.get(20026), StringTable.instance.get(20037), StringTable.instance.get(20055), StringTable.instance.get(20074),
			StringTable.instance.get(20084), StringTable.instance.get(20104), StringTable.instance.get(20122), StringTable.instance.get(20136),
			StringTable.instance.get(20147), StringTable.instance.get(20160), StringTable.instance.get(20171), StringTable.instance.get(20189),
			StringTable.instance.get(20209), StringTable.instance.get(20228), StringTable.instance.get(20250), StringTable.instance.get(20269),
			StringTable.instance.get(20281), StringTable.instance.get(20292) 
		};
		defineButtonPair(18000, 0, 601, 7, 0, StringTable.instance.get(20298));
		defineButtonPair(18002, 0, 602, 8, 1, StringTable.instance.get(20308));
		defineButtonPair(18004, 0, 603, 25, 2, StringTable.instance.get(20320));
		defineButtonPair(18006, 0, 604, 26, 3, StringTable.instance.get(20329));
		defineButtonPair(18008, 0, 605, 43, 4, StringTable.instance.get(20341));
		defineButtonPair(18010, 0, 606, 44, 5, StringTable.instance.get(20351));
		defineButtonPair(18012, 0, 607, 59, 6, StringTable.instance.get(20364));
		defineButtonPair(18014, 0, 608, 69, 7, StringTable.instance.get(20373));
		// The bound of 18 must equal iSUB_MENUS.length, or the lookup runs past the array.
		for (int index = 0; index < 18; index++) {
			setText(childIds[index], iSUB_MENUS[index]);
		}
		// Tab i passes i as its index, so the order of out, selectedOut and SUB_MENUS fixes each
		// tab's index.
		for (int index = 0; index < 26; index++) {
			defineTabPair(out[index], selectedOut[index], index, SUB_MENUS[index]);
		}
		// 106 slots are needed: 54 children, then 26 tab ids, then 26 selected ids (54 + 26 + 26 =
		// 106).
		container.allocateSlots(88 + 8 + 9 + 1);
		// The loop below rewrites slot 52 with childIds[52] = 5651 at (65, 242).
		container.setSlot(52, 5651, 70, 242);
		for (int index = 0; index < 54; index++) {
			container.setSlot(index, childIds[index], x[index], y[index]);
		}
		// The tab ids fill slots 54 to 79. Each position comes from in and squareSize at the same
		// counter.
		int pos = 54;
		int counter = 0;
		for (int element : out) {
			container.setSlot(pos, element, in[counter], squareSize[counter]);
			pos++;
			counter++;
		}
		// The counter restarts for the second array, while pos keeps counting, so the selected ids
		// land in slots 80 to 105.
		counter = 0;
		for (int element : selectedOut) {
			container.setSlot(pos, element, selectedIn[counter], selectedSquareSize[counter]);
			pos++;
			counter++;
		}
	}
	
	/**
	 * Creates a tab button together with a child container that holds its text.
	 */
	public static final void defineCompositeWidget(int uid, int font, int column,
			int width, int height, String destinationOutName,
			int destinationOut, int subIndex2, int destinationIn,
			String destinationInName, Asset[] assets) {
		Widget button = Widget.createDefaultEntry(uid);
		button.glyph = getCachedRecord(font, "");
		button.downFrame = getCachedRecord(font, StringTable.instance.get(2297));
		button.counts = new int[]{1};
		button.values = new int[]{1};
		// The clip entry holds {5, column, 0}, the same layout the image and text widgets below
		// use.
		button.clipRects = new int[][]{{5, column, 0}};
		button.alignment = 4;
		button.width = width;
		// height2 stores the child container's id, which links the button to the container created
		// next.
		button.height2 = destinationOut;
		button.code = button.uid = uid;
		button.kind = 5;
		button.height = height;
		button.description = destinationOutName;
		// The child container takes the id destinationOut. Its only text element is given the next
		// id, destinationOut + 1.
		Widget child = Widget.createDefaultEntry(destinationOut);
		child.header = true;
		child.kind = 0;
		child.alignment = 0;
		// A child height2 of -1 means it links to nothing further, unlike the button's height2
		// above.
		child.height2 = -1;
		child.code = child.uid = destinationOut;
		defineTextElement(destinationOut + 1, 0, false, 0, destinationInName);
		// The child has exactly one slot, so the text element goes at index 0, position (0, 0).
		allocateSlotsFor(0+1, child);
		setSlotFor(destinationOut + 1, 0, 0, 0, child);
	}

	/**
	 * Defines a button-image widget; a negative image index leaves that sprite empty.
	 */
	public static final void defineImageWidget(int uid1, int image1, int selectedImage, int uid2, int column) {
		Widget widget = createDefinition(uid1);
		widget.uid = uid1;
		widget.code = uid1;
		widget.kind = 5;
		widget.alignment = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.height2 = -1;
		widget.counts = new int[1];
		widget.values = new int[1];
		widget.counts[0] = 1;
		widget.values[0] = uid2;
		widget.clipRects = new int[1][3];
		widget.clipRects[0][0] = 5;
		widget.clipRects[0][1] = column;
		widget.clipRects[0][2] = 0;
		// A negative index leaves the sprite null. Any other index must be within
		// Client.fontCache, or the lookup throws.
		widget.glyph = image1 < 0 ? null : Client.fontCache[image1];
		widget.downFrame = selectedImage < 0 ? null : Client.fontCache[selectedImage];
	}
	
	/**
	 * Like the image widget, but both sprites are looked up under the same name.
	 */
	public static final void defineTextWidget(int uid1, int image1, int image2, String text, 
			int uid2, int column) {
		Widget widget = createDefinition(uid1);
		widget.uid = uid1;
		widget.code = uid1;
		widget.kind = 5;
		widget.alignment = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.height2 = -1;
		widget.counts = new int[1];
		widget.values = new int[1];
		widget.counts[0] = 1;
		widget.values[0] = uid2;
		widget.clipRects = new int[1][3];
		widget.clipRects[0][0] = 5;
		widget.clipRects[0][1] = column;
		widget.clipRects[0][2] = 0;
		// Both sprites share the name text but can use different indices. Passing the same index
		// twice gives identical normal and selected sprites.
		widget.glyph = getCachedSprite(image1, text);		
		widget.downFrame = getCachedSprite(image2, text);
	}

	/**
	 * Defines a widget linked to a child container holding two further widgets.
	 */
	public static final void defineLinkedWidget(int uid, int x, int y, int uid1, String selectedImageName,
			int width, int height, String selectedImageName1, int uid3, int x2,
			String selectedImageName2, int uid2, String statLabel, int x1, int y1) {
		Widget widget = createDefinition(uid);
		widget.uid = uid;
		widget.code = uid;
		widget.kind = 5;
		widget.alignment = x;
		widget.animation = 0;
		widget.flags = 0;
		// y is both this widget's height2 and the id of the child created below, so the widget
		// links to that child.
		widget.height2 = y;		
		widget.glyph = getCachedSprite(uid1, selectedImageName);
		widget.width = width;
		widget.description = selectedImageName1;
		widget.height = height;		
		Widget child = Widget.createDefinition(y);
		child.code = y;
		child.uid = y;
		child.kind = 0;
		child.alignment = 0;
		// The child is 550 wide, while the widgets made by defineTextWidget are 512 wide.
		child.width = 550;
		child.height = 334;
		child.header = true;
		child.height2 = -1;
		// The text widget takes x2 as both sprite indices, so its two states look the same.
		defineTextWidget(uid3, x2, x2, selectedImageName2, 0, 0);
		// The stat widget receives uid, the id of the widget defined above.
		setupStatWidget(uid2, uid, statLabel, statLabel, 0, 0);
		// There are two slots: uid3 goes at the fixed position (15, 60), and uid2 goes at (x1,
		// y1).
		allocateSlotsFor(2, child);
		setSlotFor(uid3, 15, 60, 0, child);
		setSlotFor(uid2, x1, y1, 1, child);
	}
	
	/**
	 * Defines a widget with explicit alignment, animation and sub index.
	 */
	public static final void defineStyledWidget(int uid, int x, int y1, int image1, int column,
			String selectedImageName, int width, int height, 
			String selectedImageName1) {
		Widget widget = createDefaultEntry(uid);
		widget.uid = uid;
		widget.code = uid;
		widget.kind = 5;
		widget.alignment = x;
		widget.animation = y1;
		widget.subIndex = image1;
		// The glyph and downFrame both come from the same (column, name) lookup.
		widget.glyph = getCachedSprite(column, selectedImageName);
		widget.downFrame = getCachedSprite(column, selectedImageName);
		widget.width = width;
		widget.height = height;
		widget.description = selectedImageName1;
	}
	
	
	/**
	 * Defines a container holding a single item definition child.
	 */
	public static final void defineWidgetWithChild(int uid, int kind, String description, int width, 
			int height, int uid1) {
		Widget container = Widget.createDefaultEntry(uid);
		container.code = uid;
		container.uid = uid;
		container.kind = 0;
		container.alignment = 0;
		container.width = width;
		container.height = height;
		container.header = true;
		// Here subIndex is -1, while defineStyledWidget sets it from its image1 parameter.
		container.subIndex = -1;
		initItemDefinition(uid1, kind, description);
		allocateSlotsFor(1, container);
		setSlotFor(uid1, 0, 0, 0, container);
	}

	/**
	 * Defines a text button with a fixed height of 16.
	 */
	public static final void defineButton(int id, String destinationName, String destination, 
			int clicked, boolean visible,
			boolean clickable, Asset[] clickedOverlay, 
			int clickedOverlayClip, int width) {
		Widget button = createDefaultEntry(id);
		button.code = id;
		button.uid = id;
		button.kind = 4;
		button.alignment = 1;
		button.width = width;
		button.height = 16;
		button.animation = 0;
		button.flags = 31;
		button.height2 = -1;
		button.enabled = visible;
		button.fixed = clickable;
		// clickedOverlayClip must be a valid index into clickedOverlay, or this throws.
		button.source = clickedOverlay[clickedOverlayClip];
		button.name2 = destinationName;
		button.actionText = "";
		// Both colours are fixed at 0xFF981F, whatever value is passed as clicked.
		button.secondaryColor = 16750623;
		button.color = 16750623;
		button.description = destination;
	}
	
	/**
	 * Builds interface 41000.
	 */
	public static final void loadMainInterface(Asset[] assets) {
		Widget container = createDefaultEntry(41000);
		initItemDefinition(41001, 1, StringTable.instance.get(13146));
		initComponent(41002, StringTable.instance.get(13146), 4, 16, 16, StringTable.instance.get(13160), 0, 41003, 1);
		setupSingleSlot(41003, StringTable.instance.get(13146), 5, 16, 16, 41004);
		initComponent(41005, "", 0, 85, 20, StringTable.instance.get(13173), 0, 41006, 1);
		initComponent(41007, "", 0, 85, 20, StringTable.instance.get(13177), 0, 41008, 1);
		initComponent(41009, "", 0, 85, 20, StringTable.instance.get(13183), 0, 41010, 1);
		createTextEntry(41011, StringTable.instance.get(13194), assets, 3, 16750623, true);
		defineButton(41012, StringTable.instance.get(13387), StringTable.instance.get(13443), 16750623, 
				false, true, assets, 1, 400);
		defineButton(41013, StringTable.instance.get(13465), StringTable.instance.get(13522), 16750623, 
				false, true, assets, 1, 401);
		defineButton(41014, StringTable.instance.get(13543), StringTable.instance.get(13604), 16750623, 
				false, true, assets, 1, 402);
		defineButton(41015, StringTable.instance.get(13621), StringTable.instance.get(13681), 16750623, 
				false, true, assets, 1, 403);
		// The count of 11 must match slots 0 to 10 set below.
		allocateSlotsFor(11, container);
		container.setSlot(0, 41001, 12, 10);
		// Slots 1 and 2 share the position (473, 20), so 41002 and 41003 are drawn at the same
		// spot.
		container.setSlot(1, 41002, 473, 20);
		container.setSlot(2, 41003, 473, 20);
		container.setSlot(3, 41005, 21, 23);
		container.setSlot(4, 41007, 107, 23);
		container.setSlot(5, 41009, 193, 23);
		container.setSlot(6, 41011, 170, 74);
		container.setSlot(7, 41012, 124, 128);
		container.setSlot(8, 41013, 125, 160);
		container.setSlot(9, 41014, 125, 190);
		container.setSlot(10, 41015, 124, 220);
	}
	
	/**
	 * Builds interface 41500.
	 */
	public static final void loadSecondaryInterface(Asset[] assets) {
		Widget container = createDefaultEntry(41500);
		initItemDefinition(41501, 2, StringTable.instance.get(13146));
		initComponent(41502, StringTable.instance.get(13146), 4, 16, 16, StringTable.instance.get(13160), 0, 41503, 1);
		setupSingleSlot(41503, StringTable.instance.get(13146), 5, 16, 16, 41504);
		initComponent(41505, "", 0, 85, 20, StringTable.instance.get(13173), 0, 41506, 1);
		initComponent(41507, "", 0, 85, 20, StringTable.instance.get(13177), 0, 41508, 1);
		initComponent(41509, "", 0, 85, 20, StringTable.instance.get(13183), 0, 41510, 1);
		createTextEntry(41511, StringTable.instance.get(13194), assets, 3, 16750623, true);
		// The layout is the same as in loadMainInterface for the first seven slots, but with no
		// buttons, so 7 slots are allocated.
		allocateSlotsFor(7, container);
		container.setSlot(0, 41501, 12, 10);
		container.setSlot(1, 41502, 473, 20);
		container.setSlot(2, 41503, 473, 20);
		container.setSlot(3, 41505, 21, 23);
		container.setSlot(4, 41507, 107, 23);
		container.setSlot(5, 41509, 193, 23);
		container.setSlot(6, 41511, 170, 74);
	}
	
	/**
	 * Builds interface 42000.
	 */
	public static final void loadTabInterface(Asset[] assets) {
		Widget container = createDefaultEntry(42000);
		initItemDefinition(42001, 3, StringTable.instance.get(13146));
		initComponent(42002, StringTable.instance.get(13146), 4, 16, 16, StringTable.instance.get(13160), 0, 42003, 1);
		setupSingleSlot(42003, StringTable.instance.get(13146), 5, 16, 16, 42004);
		initComponent(42005, "", 0, 85, 20, StringTable.instance.get(13173), 0, 42006, 1);
		initComponent(42007, "", 0, 85, 20, StringTable.instance.get(13177), 0, 42008, 1);
		initComponent(42009, "", 0, 85, 20, StringTable.instance.get(13183), 0, 42010, 1);
		createTextEntry(42011, StringTable.instance.get(13194), assets, 3, 16750623, true);
		defineButton(42012, StringTable.instance.get(13210), StringTable.instance.get(13222), 16750623, 
				false, true, assets, 1, 300);
		defineButton(42013, StringTable.instance.get(13266), StringTable.instance.get(13290), 16750623, 
				false, true, assets, 1, 305);
		createTextEntry(42014, StringTable.instance.get(13332), assets, 1, 16750623, true);
		createTextEntry(42015, StringTable.instance.get(13339), assets, 1, 16750623, true);
		createTextEntry(42016, StringTable.instance.get(13346), assets, 1, 16750623, true);
		createTextEntry(42017, StringTable.instance.get(13353), assets, 1, 16750623, true);	
		createEntry(42018, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42019, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42020, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42021, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		// 17 slots: the shared header (0 to 6), two buttons (7 to 8), four text entries (9 to 12)
		// and four entries (13 to 16).
		allocateSlotsFor(17, container);
		container.setSlot(0, 42001, 12, 10);
		container.setSlot(1, 42002, 473, 20);
		container.setSlot(2, 42003, 473, 20);
		container.setSlot(3, 42005, 21, 23);
		container.setSlot(4, 42007, 107, 23);
		container.setSlot(5, 42009, 193, 23);
		container.setSlot(6, 42011, 170, 74);
		container.setSlot(7, 42012, 71, 127);
		container.setSlot(8, 42013, 71, 146);
		// The text entries are spaced 18 apart vertically. The entries at x 303 use the same
		// spacing, one unit higher.
		container.setSlot(9, 42014, 108, 216);
		container.setSlot(10, 42015, 108, 234);
		container.setSlot(11, 42016, 108, 252);
		container.setSlot(12, 42017, 108, 270);
		container.setSlot(13, 42018, 303, 215);
		container.setSlot(14, 42019, 303, 233);
		container.setSlot(15, 42020, 303, 251);
		container.setSlot(16, 42021, 303, 269);
	}
	
	public static final void loadSmallInterface(Asset[] assets) {
		Widget container = createDefaultEntry(920);
		initItemDefinition(921, 0, StringTable.instance.get(13698));		
		setupSprite(922, StringTable.instance.get(1852), assets, 0, 
				16750623, true, true);
		setupSprite(923, StringTable.instance.get(13715), assets, 0, 
				16750623, false, true);
		// 2 + 0 + 1 = 3 slots, for indices 0 to 2.
		container.allocateSlots(2+0+1);
		container.setSlot(0, 921, 460, 14);
		container.setSlot(1, 922, 481, 29);	
		container.setSlot(2, 923, 465, 19);
	}
	
	/**
	 * Defines a text button with a fixed height of 11 and the given text color.
	 */
	public static final void defineTabButton(int uid, String destinationName, String destination,
			Asset[] clickedOverlay, int clickedOverlayClip, int clicked,
			boolean visible, boolean clickable, int width) {
		Widget button = createDefaultEntry(uid);
		button.uid = uid;
		button.code = uid;
		button.kind = 4;
		button.alignment = 1;
		button.width = width;
		button.height = 11;
		button.animation = 0;
		button.flags = 0;
		button.height2 = -1;
		button.enabled = visible;
		button.fixed = clickable;
		// clickedOverlayClip must index into clickedOverlay, or this throws.
		button.source = clickedOverlay[clickedOverlayClip];
		button.name2 = destinationName;
		button.actionText = "";
		// Unlike defineButton, the text colour here comes from the caller, through clicked.
		button.color = clicked;
		button.secondaryColor = 0;
		// 16777215 is 0xFFFFFF, so the fill is white.
		button.fillColor = 16777215;
		button.padding = 0;
		button.description = destination;
	}

}
