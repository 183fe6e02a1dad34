/**
 * Definitions are kept in the static registry indexed by id and refer to their children by id.
 * This lets a child created in one init method be placed under several parents.
 */
public final class Widget
{

	public int uid;

	public int code;

	public int kind;

	public int alignment;

	public int animation;

	public String action;

	public int textLength;

	public int width;

	public int height;

	public boolean visible = true;

	public boolean enabled;

	public int actionCode;

	public int height2;

	public static int presetIds[] = { 4041, 4077, 4113, 4047, 4083, 4119, 4053, 4089, 4125, 4059, 4095, 4131, 4065,
			4101, 4137, 4071, 4107, 4143, 4154, 12168, 13918 };

	public int count;

	public String[] labels;

	public String text;

	public Font glyph;

	public Font activeFrame;

	public Font[] frames;

	public Font downFrame;

	public int depth;

	private int pending;

	public boolean centered;

	public static Widget[] registry;

	public int[] childIds;

	public int[] sizes;

	public int[] childOffsets;

	public int scrollLimit;

	public static final void initNavigation() {
		final Widget root = createDefinition(147);
		final Widget aux = createDefinition(148);

		// The root holds a single child, the container 148 that is filled below.
		root.allocateSlots(1);
		root.setSlot(0, 148, 0, 1);

		createEntry(168, 0, StringTable.instance.get(18198), StringTable.instance.get(18211));
		createEntry(169, 1, StringTable.instance.get(18198), StringTable.instance.get(18215));
		createEntry(164, 2, StringTable.instance.get(18198), StringTable.instance.get(18218));
		createEntry(165, 3, StringTable.instance.get(18198), StringTable.instance.get(18222));
		createEntry(162, 4, StringTable.instance.get(18198), StringTable.instance.get(18228));
		createEntry(163, 5, StringTable.instance.get(18198), StringTable.instance.get(18234));
		createEntry(13370, 6, StringTable.instance.get(18198), StringTable.instance.get(18239));
		createEntry(171, 7, StringTable.instance.get(18198), StringTable.instance.get(18245));
		createEntry(167, 8, StringTable.instance.get(18198), StringTable.instance.get(18251));
		createEntry(170, 9, StringTable.instance.get(18198), StringTable.instance.get(18258));
		createEntry(13366, 10, StringTable.instance.get(18198), StringTable.instance.get(18264));
		createEntry(13368, 11, StringTable.instance.get(18198), StringTable.instance.get(18277));
		createEntry(166, 12, StringTable.instance.get(18198), StringTable.instance.get(18282));
		createEntry(13363, 13, StringTable.instance.get(18198), StringTable.instance.get(18288));
		createEntry(13364, 14, StringTable.instance.get(18198), StringTable.instance.get(18292));
		createEntry(13365, 15, StringTable.instance.get(18198), StringTable.instance.get(18297));
		createEntry(161, 16, StringTable.instance.get(18198), StringTable.instance.get(18306));
		createEntry(11100, 17, StringTable.instance.get(18198), StringTable.instance.get(18310));
		createEntry(13362, 18, StringTable.instance.get(18198), StringTable.instance.get(18320));
		createEntry(13367, 19, StringTable.instance.get(18198), StringTable.instance.get(18326));
		createEntry(172, 20, StringTable.instance.get(18198), StringTable.instance.get(18336));
		createEntry(13369, 21, StringTable.instance.get(18198), StringTable.instance.get(18341));
		createEntry(13383, 22, StringTable.instance.get(18198), StringTable.instance.get(18348));
		createEntry(13384, 23, StringTable.instance.get(18198), StringTable.instance.get(18359));
		createEntry(667, 24, StringTable.instance.get(18198), StringTable.instance.get(18373));
		createEntry(6503, 25, StringTable.instance.get(18198), StringTable.instance.get(18383));
		createEntry(6506, 26, StringTable.instance.get(18198), StringTable.instance.get(18394));
		createEntry(666, 27, StringTable.instance.get(18198), StringTable.instance.get(18406));
		createEntry(18464, 28, StringTable.instance.get(18198), StringTable.instance.get(18417));
		createEntry(18465, 29, StringTable.instance.get(18198), StringTable.instance.get(18429));
		createEntry(15166, 30, StringTable.instance.get(18198), StringTable.instance.get(18442));
		createEntry(18686, 31, StringTable.instance.get(18198), StringTable.instance.get(18449));

		setupModel(154, 147, 32, 33, StringTable.instance.get(18198), 41, 47, StringTable.instance.get(18460), 0, 1, 700);

		// The 33 slots are the 32 entries created above plus 154 from setupModel. Each entry's
		// index in createEntry equals its slot here.
		aux.allocateSlots(33);

		aux.setSlot(0, 168, 10, 7);
		aux.setSlot(1, 169, 54, 7);
		aux.setSlot(2, 164, 98, 14);
		aux.setSlot(3, 165, 137, 7);
		aux.setSlot(4, 162, 9, 56);
		aux.setSlot(5, 163, 48, 56);
		aux.setSlot(6, 13370, 95, 56);
		aux.setSlot(7, 171, 137, 56);
		aux.setSlot(8, 167, 7, 105);
		aux.setSlot(9, 170, 51, 105);
		aux.setSlot(10, 13366, 95, 104);
		aux.setSlot(11, 13368, 139, 105);
		aux.setSlot(12, 166, 6, 154);
		aux.setSlot(13, 13363, 50, 154);
		aux.setSlot(14, 13364, 90, 154);
		aux.setSlot(15, 13365, 135, 154);
		aux.setSlot(16, 161, 8, 204);
		aux.setSlot(17, 11100, 51, 203);
		aux.setSlot(18, 13362, 99, 204);
		aux.setSlot(19, 13367, 137, 203);
		aux.setSlot(20, 172, 10, 253);
		aux.setSlot(21, 13369, 53, 253);
		aux.setSlot(22, 13383, 88, 258);
		aux.setSlot(23, 13384, 138, 252);
		aux.setSlot(24, 667, 2, 303);
		aux.setSlot(25, 6503, 49, 302);
		aux.setSlot(26, 6506, 93, 302);
		aux.setSlot(27, 666, 137, 302);
		aux.setSlot(28, 18464, 9, 352);
		aux.setSlot(29, 18465, 50, 352);
		aux.setSlot(30, 15166, 94, 356);
		aux.setSlot(31, 18686, 141, 353);
		aux.setSlot(32, 154, 5, 401);

		// 730 - 557 gives a width of 173 and 595 - 337 a height of 258, with scrolling up to 1471
		// - 1021 = 450.
		aux.width = 730 - 557;
		aux.height = 595 - 337;
		aux.scrollLimit = 1471 - 1021;
	}

	public static final void initDialogs(final TextFont[] ts) {
		final Widget widget = createDefinition(17234);

		createWidget(17229, 0, StringTable.instance.get(15373), 50);

		initItemDefinition(17201, 3, StringTable.instance.get(15373));

		setupSprite(17230, StringTable.instance.get(15393), ts, 0, 16750623, false, true);

		int j = 630;

		// Both counters step together: id runs 17202 to 17228 and j runs 630 to 656, 27 values
		// each. They reach their limits on the same pass, so each id gets j = id - 16572. Moving
		// one bound without the other makes the loop run over the larger of the two ranges.
		for (int id = 17202; id <= 17228 || j <= 656; id++, j++) {
			setupModel(id, 17200, 2, 1, StringTable.instance.get(15373), 14, 15, StringTable.instance.get(11532), 0, 1, j);
		}

		initComponent(17231, StringTable.instance.get(15373), 4, 190, 24, StringTable.instance.get(15420), -1, 17232, 1);

		setupSingleSlot(17232, StringTable.instance.get(15373), 5, 190, 24, 17233);

		int i = 0;

		// The 46 slots are four rows of five at 21358-21396, the three pieces 17229, 17201 and
		// 17201, twenty cells 17202-17221 and three controls, so i ends at 46.
		allocateSlots(46, widget);

		// The static setSlot takes the child id first and the slot index fourth. The instance form
		// used elsewhere takes the index first.
		setSlot(21358, 11, 28, i++, widget);
		setSlot(21360, 50, 31, i++, widget);
		setSlot(21362, 87, 31, i++, widget);
		setSlot(21364, 122, 30, i++, widget);
		setSlot(21366, 159, 31, i++, widget);

		setSlot(21368, 12, 65, i++, widget);
		setSlot(21370, 46, 65, i++, widget);
		setSlot(21372, 83, 66, i++, widget);
		setSlot(21374, 119, 65, i++, widget);
		setSlot(21376, 157, 65, i++, widget);

		setSlot(21378, 11, 103, i++, widget);
		setSlot(21380, 49, 104, i++, widget);
		setSlot(21382, 84, 103, i++, widget);
		setSlot(21384, 123, 104, i++, widget);
		setSlot(21386, 159, 103, i++, widget);
		setSlot(21388, 12, 139, i++, widget);
		setSlot(21390, 49, 139, i++, widget);
		setSlot(21392, 88, 139, i++, widget);
		setSlot(21394, 122, 141, i++, widget);
		setSlot(21396, 155, 142, i++, widget);

		// 17201 is placed twice, at y 22 and y 237, so it fills two slots.
		setSlot(17229, 0, 25, i++, widget);
		setSlot(17201, 0, 22, i++, widget);
		setSlot(17201, 0, 237, i++, widget);

		setSlot(17202, 10, 25, i++, widget);
		setSlot(17203, 49, 25, i++, widget);
		setSlot(17204, 87, 25, i++, widget);
		setSlot(17205, 123, 25, i++, widget);
		setSlot(17206, 159, 25, i++, widget);
		setSlot(17207, 10, 62, i++, widget);
		setSlot(17208, 49, 62, i++, widget);
		setSlot(17209, 87, 62, i++, widget);
		setSlot(17210, 123, 62, i++, widget);
		setSlot(17211, 159, 62, i++, widget);
		setSlot(17212, 10, 97, i++, widget);
		setSlot(17213, 49, 97, i++, widget);
		setSlot(17214, 87, 97, i++, widget);
		setSlot(17215, 123, 97, i++, widget);
		setSlot(17216, 159, 97, i++, widget);
		setSlot(17217, 10, 136, i++, widget);
		setSlot(17218, 49, 136, i++, widget);
		setSlot(17219, 87, 136, i++, widget);
		setSlot(17220, 123, 136, i++, widget);
		setSlot(17221, 159, 136, i++, widget);

		setSlot(17230, 5, 5, i++, widget);
		setSlot(17231, 0, 237, i++, widget);
		setSlot(17232, 0, 237, i++, widget);
	}

	public static final void initMenus(final TextFont[] ts) {
		final Widget widget = createDefinition(17200);

		int i = 0;

		// The 58 slots are 26 icons, the three pieces 17229, 17201 and 17201, 26 cells 17202-17227
		// and three controls, so i ends at 58.
		allocateSlots(58, widget);

		setSlot(5632, 5, 28, i++, widget);
		setSlot(5633, 44, 28, i++, widget);
		setSlot(5634, 79, 31, i++, widget);
		setSlot(19813, 116, 30, i++, widget);
		setSlot(19815, 153, 29, i++, widget);

		setSlot(5635, 5, 68, i++, widget);
		setSlot(5636, 44, 67, i++, widget);
		setSlot(5637, 79, 69, i++, widget);
		setSlot(5638, 116, 70, i++, widget);
		setSlot(5639, 154, 70, i++, widget);

		setSlot(5640, 4, 104, i++, widget);
		setSlot(19817, 44, 107, i++, widget);
		setSlot(19820, 81, 105, i++, widget);
		setSlot(5641, 117, 105, i++, widget);
		setSlot(5642, 156, 107, i++, widget);

		setSlot(5643, 5, 145, i++, widget);
		setSlot(5644, 43, 144, i++, widget);
		setSlot(686, 83, 144, i++, widget);
		setSlot(5645, 115, 141, i++, widget);
		setSlot(19822, 154, 144, i++, widget);

		setSlot(19824, 5, 180, i++, widget);
		setSlot(5649, 41, 178, i++, widget);
		setSlot(5647, 79, 183, i++, widget);
		setSlot(5648, 116, 178, i++, widget);
		setSlot(19826, 161, 180, i++, widget);

		setSlot(19828, 4, 219, i++, widget);

		// These children are the same registry entries placed under 17234 in initDialogs, so edits
		// to their definitions show in both. Only the positions given here differ.
		setSlot(17229, 0, 25, i++, widget);
		setSlot(17201, 0, 22, i++, widget);
		setSlot(17201, 0, 237, i++, widget);

		setSlot(17202, 2, 25, i++, widget);
		setSlot(17203, 41, 25, i++, widget);
		setSlot(17204, 76, 25, i++, widget);
		setSlot(17205, 113, 25, i++, widget);
		setSlot(17206, 150, 25, i++, widget);
		setSlot(17207, 2, 65, i++, widget);
		setSlot(17208, 41, 65, i++, widget);
		setSlot(17209, 76, 65, i++, widget);
		setSlot(17210, 113, 65, i++, widget);
		setSlot(17211, 150, 65, i++, widget);
		setSlot(17212, 2, 102, i++, widget);
		setSlot(17213, 41, 102, i++, widget);
		setSlot(17214, 76, 102, i++, widget);
		setSlot(17215, 113, 102, i++, widget);
		setSlot(17216, 150, 102, i++, widget);
		setSlot(17217, 2, 141, i++, widget);
		setSlot(17218, 41, 141, i++, widget);
		setSlot(17219, 76, 141, i++, widget);
		setSlot(17220, 113, 141, i++, widget);
		setSlot(17221, 150, 141, i++, widget);
		setSlot(17222, 2, 177, i++, widget);
		setSlot(17223, 41, 177, i++, widget);
		setSlot(17224, 76, 177, i++, widget);
		setSlot(17225, 113, 177, i++, widget);
		setSlot(17226, 150, 177, i++, widget);
		setSlot(17227, 1, 211, i++, widget);

		setSlot(17230, 5, 5, i++, widget);
		setSlot(17231, 0, 237, i++, widget);
		setSlot(17232, 0, 237, i++, widget);
	}

	public static final void initListPanel(final TextFont[] ts) {
		final Widget widget = createDefinition(18128);

		initComponent(18129, StringTable.instance.get(18110), 6, 72, 32, StringTable.instance.get(18128), 550, 18130, 5);
		setupSingleSlot(18130, StringTable.instance.get(18110), 7, 72, 32, 18131);
		initComponent(18132, StringTable.instance.get(18110), 6, 72, 32, StringTable.instance.get(17656), -1, 18133, 5);
		setupSingleSlot(18133, StringTable.instance.get(18110), 7, 72, 32, 18134);

		setupSprite(18135, StringTable.instance.get(18128), ts, 0, 16751360, true, true);
		setupSprite(18136, StringTable.instance.get(17656), ts, 0, 16751360, true, true);
		initItemDefinition(18137, 37, StringTable.instance.get(18110));
		setupSprite(18138, StringTable.instance.get(18138), ts, 1, 16751360, true, true);
		setupSprite(18139, StringTable.instance.get(18148), ts, 0, 16751360, false, true);
		setupSprite(18140, StringTable.instance.get(18172), ts, 0, 16751360, false, true);
		initItemDefinition(16126, 4, StringTable.instance.get(18110));

		widget.allocateSlots(13);

		widget.setSlot(0, 16126, 0, 221);
		widget.setSlot(1, 16126, 0, 59);
		widget.setSlot(2, 18137, 0, 62);
		widget.setSlot(3, 18143, 0, 62);
		widget.setSlot(4, 18129, 15, 226);
		widget.setSlot(5, 18130, 15, 226);
		widget.setSlot(6, 18132, 103, 226);
		widget.setSlot(7, 18133, 103, 226);
		widget.setSlot(8, 18135, 51, 237);
		widget.setSlot(9, 18136, 139, 237);
		widget.setSlot(10, 18138, 95, 1);
		widget.setSlot(11, 18139, 10, 23);
		widget.setSlot(12, 18140, 25, 38);

		final Widget list = createDefinition(18143);

		list.allocateSlots(100);

		for (int id = 18144; id <= 18244; id++) {
			setupSprite(id, "", ts, 0, 16777215, false, true);
		}

		int i = 0;

		// Fills the 100 slots passed to allocateSlots. Both limits stop after id 18243 with i at
		// 99, so sprite 18244 from the loop above is created but never becomes a child of the
		// list.
		for (int id = 18144; id <= 18243 && i <= 99; id++, i++) {
			registry[id].labels = new String[] { StringTable.instance.get(18184), StringTable.instance.get(12409),
					StringTable.instance.get(18194) };
			list.childIds[i] = id;
			list.sizes[i] = 5;

			// rows are stacked 14 pixels apart, starting at offset 2
			int row = 1;

			// The whole offset table is rewritten on every outer pass and the result does not
			// depend on i. It ends with row k at 2 + 14k, e.g. row 99 at 1388.
			for (int rowId = 18144; rowId <= 18243 && row <= 99; rowId++, row++) {
				list.childOffsets[0] = 2;
				list.childOffsets[row] = list.childOffsets[row - 1] + 14;
			}
		}

		list.height = 158;
		list.width = 174;
		// With the last row starting at 1388, a scroll limit of 1405 leaves 17 pixels below it.
		list.scrollLimit = 1405;
	}

	public static final void initTablePanel(final TextFont[] ts) {
		final Widget panel = createDefaultEntry(28800);

		// The slot count is 28801, 28802, 28803, five rows of three, 28819, two headers, both
		// lists, two labels and two buttons, which makes 27. Adding a child here needs this number
		// raised.
		panel.allocateSlots(27);

		int slot = 0;

		initItemDefinition(28801, 1, StringTable.instance.get(17599));
		panel.setSlot(slot++, 28801, 14, 18);

		createEntry(28802, 0, StringTable.instance.get(17628), StringTable.instance.get(3624));
		registry[28802].alignment = 3;
		panel.setSlot(slot++, 28802, 475, 26);

		setupSprite(28803, StringTable.instance.get(17656), ts, 2, 16750623, true, true);
		panel.setSlot(slot++, 28803, 256, 26);

		final String[] headings = { StringTable.instance.get(17667), StringTable.instance.get(17678),
				StringTable.instance.get(17698), StringTable.instance.get(17720), StringTable.instance.get(17742) };
		final String[] details = { StringTable.instance.get(17763), StringTable.instance.get(17777),
				StringTable.instance.get(17777), StringTable.instance.get(17777), StringTable.instance.get(17777) };
		final String[] entryActions = { StringTable.instance.get(17777), StringTable.instance.get(17784),
				StringTable.instance.get(17792), StringTable.instance.get(17801), StringTable.instance.get(17810),
				StringTable.instance.get(17821), StringTable.instance.get(17829), StringTable.instance.get(17837) };

		int row = 0;
		// Each row uses three consecutive ids (entry, heading, detail), so the rows occupy 28804
		// to 28818 and 28819 is the next free id.
		int id = 28804;
		int y = 50;

		while (row < headings.length) {
			createEntry(id, 2, StringTable.instance.get(17599), "");
			registry[id].alignment = 0;

			if (row > 0) {
				// Rows 1 to 4 share this one array, just as every left-list entry shares
				// leftActions. Changing an element through one entry changes it for all of them.
				// The right list gets a fresh array per entry.
				registry[id].labels = entryActions;
			} else {
				registry[id].labels = new String[] { StringTable.instance.get(17845), StringTable.instance.get(17858) };
			}

			setupSprite(id + 1, headings[row], ts, 0, 16750623, true, true);
			setupSprite(id + 2, details[row], ts, 1, 16777215, true, true);

			panel.setSlot(slot++, id, 25, y);
			panel.setSlot(slot++, id + 1, 100, y + 4);
			panel.setSlot(slot++, id + 2, 100, y + 17);

			row++;
			id += 3;
			y += 40;
		}

		initItemDefinition(28819, 5, StringTable.instance.get(17599));
		panel.setSlot(slot++, 28819, 197, 70);

		int nextId = 28820;
		int headerY = 74;

		setupSprite(nextId, StringTable.instance.get(17870), ts, 2, 16750623, false, true);
		panel.setSlot(slot++, nextId++, 202, headerY);

		setupSprite(nextId, StringTable.instance.get(17885), ts, 2, 16750623, false, true);
		panel.setSlot(slot++, nextId++, 339, headerY);

		// After the two headers nextId is 28822. This list takes that id and its rows take 28823
		// to 28922, so listId starts at 28923 for the right list. The right list's rows run 28924
		// to 29023, which leaves the labels and buttons at 29024 to 29027.
		final Widget leftList = createDefaultEntry(nextId++);

		int rows = 100;

		leftList.allocateSlots(rows);

		final String[] leftActions = { StringTable.instance.get(17900), StringTable.instance.get(17784),
				StringTable.instance.get(17792), StringTable.instance.get(17801), StringTable.instance.get(17810),
				StringTable.instance.get(17821), StringTable.instance.get(17829), StringTable.instance.get(17907) };

		leftList.childOffsets[0] = 2;

		for (int entry = nextId; entry < nextId + rows; entry++) {
			setupSprite(entry, "", ts, 1, 16777215, false, true);
			registry[entry].labels = leftActions;
			leftList.childIds[entry - nextId] = entry;
			leftList.sizes[entry - nextId] = 2;
			// On the first pass this writes 0 into slot 0, so rows land at 14k: row 1 at 14, row
			// 99 at 1386.
			leftList.childOffsets[entry - nextId] = entry - nextId > 0 ? leftList.childOffsets[entry - nextId - 1] + 14 : 0;
		}

		int listId = nextId + rows;

		leftList.width = 119;
		leftList.height = 210;
		// 100 rows times 14 plus 2 gives 1402.
		leftList.scrollLimit = rows * 14 + 2;

		panel.setSlot(slot++, leftList.uid, 199, 92);

		final Widget rightList = createDefaultEntry(listId++);

		rightList.allocateSlots(rows);
		rightList.childOffsets[0] = 2;

		for (int entry = listId; entry < listId + rows; entry++) {
			setupSprite(entry, "", ts, 1, 16777215, false, true);
			registry[entry].labels = new String[] { StringTable.instance.get(17913) };
			rightList.childIds[entry - listId] = entry;
			rightList.sizes[entry - listId] = 0;
			rightList.childOffsets[entry - listId] = entry - listId > 0 ? rightList.childOffsets[entry - listId - 1] + 14 : 0;
		}

		int labelId = listId + rows;

		rightList.width = 119;
		rightList.height = 210;
		rightList.scrollLimit = rows * 14 + 2;

		panel.setSlot(slot++, rightList.uid, 339, 92);

		int labelY = 47;

		setupSprite(labelId, StringTable.instance.get(17919), ts, 0, 16750623, true, true);
		panel.setSlot(slot++, labelId++, 337, labelY);

		setupSprite(labelId, StringTable.instance.get(17971), ts, 0, 16750623, true, true);
		panel.setSlot(slot++, labelId++, 337, labelY + 11);

		int buttonY = 75;

		createEntry(labelId, 0, StringTable.instance.get(18013), StringTable.instance.get(18040));
		registry[labelId].alignment = 5;
		panel.setSlot(slot++, labelId++, 319, buttonY);

		createEntry(labelId, 0, StringTable.instance.get(18013), StringTable.instance.get(18058));
		registry[labelId].alignment = 5;
		panel.setSlot(slot++, labelId++, 459, buttonY);

		// 28804 to 28816 are the first id of each three-id row built above. Changing the start id
		// or the stride of that loop means updating this table.
		final int[] spriteOwners = { 28802, 28804, 28807, 28810, 28813, 28816, 18426, 18527 };
		final String[] spriteNames = { StringTable.instance.get(18076), StringTable.instance.get(15292),
				StringTable.instance.get(15292), StringTable.instance.get(15292), StringTable.instance.get(15292),
				StringTable.instance.get(15292), StringTable.instance.get(18082), StringTable.instance.get(18082) };
		final int[] spriteIndexes = { 1, 3, 3, 3, 3, 3, 1, 1 };

		for (int k = 0; k < spriteOwners.length; k++) {
			registry[spriteOwners[k]].activeFrame = getCachedSprite(spriteIndexes[k],
					new StringBuilder(StringTable.instance.get(18087)).append(spriteNames[k]).toString());
		}
	}

	public static final void createWidget(final int id, final int i, final String s, final int j) {
		// Replaces any definition already stored under this id.
		final Widget widget = registry[id] = new Widget();

		widget.uid = id;
		widget.code = id;
		widget.kind = 5;
		widget.alignment = 0;
		widget.animation = 0;
		widget.textLength = j;

		widget.height2 = 52;
		widget.glyph = getCachedSprite(i, s);
		widget.downFrame = getCachedSprite(i, s);
		widget.width = 512;
		widget.height = 334;
		widget.enabled = true;
	}

	public static final void initStatus(final TextFont[] ts) {
		final Widget w = createDefaultEntry(21119);

		setupCheckbox(21120, StringTable.instance.get(14853), 10066329, false, true, 52, ts, 1);

		setupCheckbox(21121, StringTable.instance.get(14853), 3394560, false, true, 52, ts, 1);

		setupCheckbox(21122, StringTable.instance.get(14858), 16763955, false, true, 52, ts, 1);

		setupCheckbox(21123, StringTable.instance.get(14881), 3394815, false, true, 52, ts, 1);

		final int length = 4;

		// These arrays are sized directly rather than through allocateSlots. The indices given to
		// setSlot below run 0 to 3, one per element of length 4.
		w.childIds = new int[length];
		w.sizes = new int[length];
		w.childOffsets = new int[length];

		setSlot(21120, 15, 12, 0, w);

		setSlot(21121, 15, 30, 1, w);

		setSlot(21122, 15, 48, 2, w);

		setSlot(21123, 15, 66, 3, w);
	}

	public static final void initEquipmentPanel(final TextFont[] ts) {
		final Widget w = createDefaultEntry(21100);

		initItemDefinition(21101, 0, StringTable.instance.get(14810));

		initItemDefinition(21102, 1, StringTable.instance.get(14810));

		initItemDefinition(21103, 2, StringTable.instance.get(14810));

		initItemDefinition(21104, 3, StringTable.instance.get(14810));

		initItemDefinition(21105, 4, StringTable.instance.get(14810));

		initItemDefinition(21106, 5, StringTable.instance.get(14810));

		setupCheckbox(21107, "", 13369548, false, true, 52, ts, 1);

		setupCheckbox(21108, "", 255, false, true, 52, ts, 1);

		setupCheckbox(21109, "", 16777028, false, true, 52, ts, 1);

		setupCheckbox(21110, "", 13369344, false, true, 52, ts, 1);

		setupCheckbox(21111, StringTable.instance.get(14829), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21112, StringTable.instance.get(14829), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21113, StringTable.instance.get(14829), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21114, StringTable.instance.get(14829), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21115, StringTable.instance.get(14833), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21116, StringTable.instance.get(1852), 10092339, false, true, 52, ts, 1);

		setupCheckbox(21117, StringTable.instance.get(14837), 16777215, false, true, 52, ts, 0);

		setupCheckbox(21118, "", 16777215, false, true, 52, ts, 0);

		final int length = 18;

		// The indices given to setSlot below run 0 to 17, one per element of length 18.
		w.childIds = new int[length];
		w.sizes = new int[length];
		w.childOffsets = new int[length];

		setSlot(21101, 361, 26, 0, w);

		setSlot(21102, 396, 26, 1, w);

		setSlot(21103, 436, 26, 2, w);

		setSlot(21104, 474, 26, 3, w);

		setSlot(21105, 3, 21, 4, w);

		setSlot(21106, 3, 50, 5, w);

		setSlot(21107, 371, 60, 6, w);

		setSlot(21108, 409, 60, 7, w);

		setSlot(21109, 443, 60, 8, w);

		setSlot(21110, 479, 60, 9, w);

		setSlot(21111, 362, 10, 10, w);

		setSlot(21112, 398, 10, 11, w);

		setSlot(21113, 436, 10, 12, w);

		setSlot(21114, 475, 10, 13, w);

		setSlot(21115, 32, 32, 14, w);

		setSlot(21116, 32, 62, 15, w);

		setSlot(21117, 8, 88, 16, w);

		setSlot(21118, 87, 88, 17, w);
	}

}
