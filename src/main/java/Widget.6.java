public final class Widget {
    public boolean append = true;
    public String label;
    public boolean active;
    public Sprite glyph;
    public int value;
    public Sprite[] sprites;
    public static Widget[] registry;
    public int[] offsets;
    public int alignment;
    public int limit;
    public int width;
    public boolean centered;
    public String[] options;
    public int height2;
    public int offsetX;
    public int color;
    public int code;
    public int[] childIds;
    public int[] sizes;
    public Asset source;
    public int height3;
    public int[] counts2;
    public String name2;
    public int uid;
    public int[] xs;
    public int[] ys;
    public Sprite downFrame;
    public int kind;
    public boolean header;
    public int height;
    public boolean fixed;
    public int[] childOffsets;

    /**
     * Replaces any existing entry at uid with a fresh widget. The child-id, size and offset arrays
     * start empty, so slots must be allocated before anything is placed in it.
     */
    public static final void initEntry(int uid, Boolean dynamic) {
        Widget e = registry[uid] = new Widget();

        e.options = new String[5];
        e.offsets = new int[20];
        e.xs = new int[30];
        e.ys = new int[30];
        e.counts2 = new int[20];

        e.childIds = new int[0];
        e.sizes = new int[0];
        e.childOffsets = new int[0];
        e.append = false;
        e.offsetX = 24;
        e.height3 = 24;
        e.height = 5;

        e.width = 6;
        e.code = 24959;

        e.uid = uid;
        e.kind = 13;
    }

    /**
     * Claims the 25 uids from baseUid-12 to baseUid+12: body, eleven blanks, header, header
     * sprite, ten tab layers and one more child. The callers space spriteUid 25 apart (7474, 7499,
     * 7524 ... 7749), so 7499 covers 7487..7511 and 7524 starts at 7512. A closer spacing would
     * overwrite a neighbouring block.
     */
    public final void layoutBlock(int baseUid, Asset[] dataFileAssets) {
        // Body
        Widget.createSpriteEntry(baseUid - 12, 7587, -1, 0x96, 0x1A, StringTable.instance.get(12596));
        // Blanks baseUid-11..baseUid-1 (eleven uids). This leaves the body at baseUid-12 as the
        // only populated entry below the header.
        for (int i = baseUid - 11; i < baseUid; i++) {
            Widget.createBlankEntry(i);
        }
        Widget body = registry[baseUid - 12];
        body.width = 150;
        body.height = 26;
        // Points the body at the viewport uid. This is the same height2 linkage that linkEntry
        // sets on its buttons.
        body.height2 = 40005;

        // Header
        Widget header = registry[baseUid];
        header.width = 150;
        header.height = 26;
        // Only slots 0, 12 and 23 are written here. Slots 1..11 and 13..22 keep whatever the
        // header already held.
        header.setSlot(0, baseUid - 12, 0, 0);
        header.setSlot(12, baseUid + 1, 0x3, 0x7);
        header.setSlot(23, baseUid + 12, 0x10, 0x8);
        // Lowers the existing offsets in slots 13..22 by one each. childOffsets must already have
        // at least 23 entries, and calling this twice on one header subtracts 2.
        for (int i = 13; i < 23; i++) {
            header.childOffsets[i]--;
        }

        // Header sprite
        Widget headerSprite = registry[baseUid + 1];
        headerSprite.kind = 5;
        headerSprite.glyph = Widget.getCachedRecord(0x1DB0, "");

        // Tab layers
        for (int i = baseUid + 2; i < baseUid + 12; i++) {
            Widget tab = registry[i];
            tab.kind = 5;
        }
        // Tab baseUid+k gets record 0x1DAF+k: baseUid+2 gets 0x1DB1 and baseUid+11 gets 0x1DBA.
        // The header sprite above takes 0x1DB0, just before the run.
        Widget.setPrimary(baseUid + 2, 0x1DB1);
        Widget.setPrimary(baseUid + 3, 0x1DB2);
        Widget.setPrimary(baseUid + 4, 0x1DB3);
        Widget.setPrimary(baseUid + 5, 0x1DB4);
        Widget.setPrimary(baseUid + 6, 0x1DB5);
        Widget.setPrimary(baseUid + 7, 0x1DB6);
        Widget.setPrimary(baseUid + 8, 0x1DB7);
        Widget.setPrimary(baseUid + 9, 0x1DB8);
        Widget.setPrimary(baseUid + 10, 0x1DB9);
        Widget.setPrimary(baseUid + 11, 0x1DBA);

        // Viewport
        Widget viewport = Widget.createDefaultEntry(40005);
        viewport.header = true;
        viewport.kind = 0;
        viewport.alignment = 0;
        viewport.height2 = -1;
        viewport.code = 40005;
        viewport.uid = 40005;

        // Viewport text
        Widget.defineTextElement(40006, 0, false, 0, StringTable.instance.get(12620));
        initSlots(1, viewport);
        placeChild(40006, 0, 0, 0, viewport);
    }

    /**
     * The entries at tabUid, tabUid+11..+14 and the four linked uids are created here.
     * tabUid+3..+10 and spriteUid's block must already be present in the registry.
     */
    public static final void buildSpriteSetA(int uid, int tabUid, int spriteUid, String tab1, String tab2, String tab3, String tab4, int btnA_w, int btnA_h, int btnB_w, int btnB_h, int btnC_w, int btnC_h, int btnD_w, int btnD_h, int subBtn1_w, int subBtn1_h, int subBtn2_w, int subBtn2_h, int subBtn3_w, int subBtn3_h, int subBtn4_w, int subBtn4_h, Asset[] dataFileAssets, String sub1, String sub2, String sub3, String sub4, int tabCodeSub1, int tabCodeSub2, int tabCodeSub3, int tabCodeSub4) {
        Widget parent = Widget.createDefinition(uid);

        // The first label uses asset 3, centred. The four tab labels use asset 0. All five share
        // one colour value.
        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 11, tab1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 12, tab2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 13, tab3, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 14, tab4, dataFileAssets, 0, 16750623, false);

        // Runs before linkEntry and before the slots are placed, so the viewport and the block
        // under spriteUid exist by the end of this method.
        parent.layoutBlock(spriteUid, dataFileAssets);
        // The pairing of buttons to texts is deliberate: +3 with sub1, +6 with sub2, +5 with sub3,
        // +4 with sub4. Each button sits 50 px above its text. Button +3 is at (21,46) and sub1 at
        // (25,96); button +5 is at (21,99) and sub3 at (25,149).
        linkEntry(tabUid + 3, tabCodeSub1, sub1, dataFileAssets);
        linkEntry(tabUid + 6, tabCodeSub2, sub2, dataFileAssets);
        linkEntry(tabUid + 5, tabCodeSub3, sub3, dataFileAssets);
        linkEntry(tabUid + 4, tabCodeSub4, sub4, dataFileAssets);

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        // Twenty slots for exactly twenty setSlot calls below. Adding or removing a child means
        // changing this count too.
        parent.allocateSlots(20);
        parent.setSlot(i++, tabUid + 3, 21, 46);
        parent.setSlot(i++, tabUid + 4, 104, 99);
        parent.setSlot(i++, tabUid + 5, 21, 99);
        parent.setSlot(i++, tabUid + 6, 105, 46);
        parent.setSlot(i++, tabUid + 7, subBtn1_w, subBtn1_h);
        parent.setSlot(i++, tabUid + 8, subBtn2_w, subBtn2_h);
        parent.setSlot(i++, tabUid + 9, subBtn3_w, subBtn3_h);
        parent.setSlot(i++, tabUid + 10, subBtn4_w, subBtn4_h);
        parent.setSlot(i++, tabUid + 11, btnA_w, btnA_h);
        parent.setSlot(i++, tabUid + 12, btnB_w, btnB_h);
        parent.setSlot(i++, tabUid + 13, btnC_w, btnC_h);
        parent.setSlot(i++, tabUid + 14, btnD_w, btnD_h);
        parent.setSlot(i++, spriteUid, 21, 205);
        // 19300 is the shared frame. It is built at the end of buildSpriteSets, so only its uid is
        // referenced here.
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, tabCodeSub1, 25, 96);
        parent.setSlot(i++, tabCodeSub2, 108, 96);
        parent.setSlot(i++, tabCodeSub3, 25, 149);
        parent.setSlot(i++, tabCodeSub4, 108, 149);
        parent.setSlot(i++, 40005, 28, 149);

        // Covers the four linked buttons tabUid+3..+6 only. All four get the same two frames of
        // record 19301 and a 68x44 size.
        for (int sls = tabUid + 3; sls < tabUid + 7; sls++) {
            Widget btn = registry[sls];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Each linkEntry uid also takes uid+1 for its text, so the four linked uids of a set step by 4
     * (40132, 40136, 40140, 40144).
     */
    public static final void buildSpriteSets(Asset[] dataFileAssets) {
        buildSpriteSetA(1698, 1701, 7499, StringTable.instance.get(11883), StringTable.instance.get(11888),
                StringTable.instance.get(11893), StringTable.instance.get(11899), 42, 75, 127, 75, 39, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(11905),
                StringTable.instance.get(11930), StringTable.instance.get(11959), StringTable.instance.get(11988),
                40132, 40136, 40140, 40144);
        buildSpriteSetA(2276, 2279, 7574, StringTable.instance.get(12015), StringTable.instance.get(12020),
                StringTable.instance.get(12026), StringTable.instance.get(11899), 43, 75, 124, 75, 41, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(12032),
                StringTable.instance.get(12056), StringTable.instance.get(11930), StringTable.instance.get(12084),
                40020, 40024, 40028, 40032);
        buildSpriteSetA(2423, 2426, 7599, StringTable.instance.get(11883), StringTable.instance.get(12026),
                StringTable.instance.get(12020), StringTable.instance.get(11899), 42, 75, 125, 75, 40, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(11905),
                StringTable.instance.get(11930), StringTable.instance.get(12110), StringTable.instance.get(11988),
                40036, 40040, 40044, 40048);
        buildSpriteSetA(3796, 3799, 7624, StringTable.instance.get(12136), StringTable.instance.get(12142),
                StringTable.instance.get(12149), StringTable.instance.get(11899), 39, 75, 121, 75, 41, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, "", "", "", "", 40052, 40056, 40060, 40064);
        buildSpriteSetA(4679, 4682, 7674, StringTable.instance.get(12020), StringTable.instance.get(12155),
                StringTable.instance.get(12136), StringTable.instance.get(11899), 40, 75, 124, 75, 39, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(12110),
                StringTable.instance.get(12161), StringTable.instance.get(12188), StringTable.instance.get(12084),
                40068, 40072, 40076, 40080);
        buildSpriteSetA(4705, 4708, 7699, StringTable.instance.get(11883), StringTable.instance.get(12026),
                StringTable.instance.get(11893), StringTable.instance.get(11899), 42, 75, 125, 75, 39, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(11905),
                StringTable.instance.get(11930), StringTable.instance.get(11959), StringTable.instance.get(11988),
                40084, 40088, 40092, 40096);
        buildSpriteSetA(5570, 5573, 7724, StringTable.instance.get(12149), StringTable.instance.get(12215),
                StringTable.instance.get(11893), StringTable.instance.get(11899), 41, 75, 123, 75, 39, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(12032),
                StringTable.instance.get(12056), StringTable.instance.get(11959), StringTable.instance.get(12084),
                40010, 40104, 40108, 40112);
        buildSpriteSetA(7762, 7765, 7800, StringTable.instance.get(11883), StringTable.instance.get(12026),
                StringTable.instance.get(12020), StringTable.instance.get(11899), 42, 75, 125, 75, 40, 128, 125, 128,
                122, 103, 40, 50, 122, 50, 40, 103, dataFileAssets, StringTable.instance.get(11905),
                StringTable.instance.get(11930), StringTable.instance.get(12110), StringTable.instance.get(11988),
                40116, 40120, 40124, 40128);
        buildSpriteSetB(776, 779, StringTable.instance.get(12222), StringTable.instance.get(11883),
                StringTable.instance.get(12227), StringTable.instance.get(11899), 42, 75, 126, 75, 46, 128, 125, 128,
                122, 103, 122, 50, 40, 103, 40, 50, dataFileAssets, "", "", "", "", 40132, 40136, 40140, 40144);
        buildSpriteSetC(425, 428, 7474, StringTable.instance.get(12136), StringTable.instance.get(12142),
                StringTable.instance.get(11899), 39, 75, 121, 75, 42, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12231), StringTable.instance.get(12256), StringTable.instance.get(12284),
                40148, 40152, 40156);
        buildSpriteSetC(1749, 1752, 7524, StringTable.instance.get(12311), StringTable.instance.get(12320),
                StringTable.instance.get(12326), 33, 75, 125, 75, 29, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12336), StringTable.instance.get(12355), StringTable.instance.get(12371),
                40160, 40164, 40168);
        buildSpriteSetC(1764, 1767, 7549, StringTable.instance.get(12311), StringTable.instance.get(12320),
                StringTable.instance.get(12326), 33, 75, 125, 75, 29, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12336), StringTable.instance.get(12355), StringTable.instance.get(12371),
                40172, 40176, 40180);
        buildSpriteSetC(4446, 4449, 7649, StringTable.instance.get(12311), StringTable.instance.get(12320),
                StringTable.instance.get(12326), 33, 75, 125, 75, 29, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12336), StringTable.instance.get(12355), StringTable.instance.get(12371),
                40184, 40188, 40192);
        buildSpriteSetC(5855, 5857, 7749, StringTable.instance.get(12403), StringTable.instance.get(12409),
                StringTable.instance.get(11899), 40, 75, 129, 75, 42, 128, 40, 50, 122, 50, 40, 103, dataFileAssets,
                StringTable.instance.get(12231), StringTable.instance.get(11959), StringTable.instance.get(12284),
                40196, 40200, 40204);
        buildSpriteSetC(6103, 6132, 6117, StringTable.instance.get(12414), StringTable.instance.get(12136),
                StringTable.instance.get(11899), 43, 75, 124, 75, 42, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12231), StringTable.instance.get(11959), StringTable.instance.get(12284),
                40208, 40212, 40216);
        buildSpriteSetC(8460, 8463, 8493, StringTable.instance.get(12227), StringTable.instance.get(12155),
                StringTable.instance.get(12419), 46, 75, 124, 75, 43, 128, 40, 103, 40, 50, 122, 50, dataFileAssets,
                StringTable.instance.get(12424), StringTable.instance.get(11930), StringTable.instance.get(12084),
                40224, 40228, 40232);
        buildSpriteSetC(12290, 12293, 12323, StringTable.instance.get(12453), StringTable.instance.get(12459),
                StringTable.instance.get(12464), 44, 75, 127, 75, 36, 128, 40, 50, 40, 103, 122, 50, dataFileAssets,
                StringTable.instance.get(11905), StringTable.instance.get(12161), StringTable.instance.get(11988),
                40236, 40240, 40244);
        buildSpriteSetD(328, 331, StringTable.instance.get(12414), StringTable.instance.get(12136),
                StringTable.instance.get(12472), 42, 66, 39, 101, 41, 136, 40, 120, 40, 50, 40, 85, dataFileAssets);

        // Shared frame placed at slot 0,0 of every set above
        Widget frame = Widget.createDefinition(19300);
        createTextEntry(3983, dataFileAssets, 0);
        createButtonEntry(150, 150, 172, 150, 44, StringTable.instance.get(12478), 40000, 154, 42,
                StringTable.instance.get(12493), dataFileAssets);
        frame.allocateSlots(3);
        frame.setSlot(0, 3983, 52, 25);
        frame.setSlot(1, 150, 21, 153);
        frame.setSlot(2, 40000, 26, 200);
        // Read after createTextEntry, so the centring and colour are applied to the entry that
        // call just produced.
        Widget title = registry[3983];
        title.centered = true;
        title.color = 16750623;
    }

    /**
     * Same layout as set A without layoutBlock. Set B has no spriteUid block and no viewport slot,
     * which leaves 18 slots instead of 20.
     */
    public static final void buildSpriteSetB(int uid, int tabUid, String tab1, String tab2, String tab3, String tab4, int btnA_w, int btnA_h, int btnB_w, int btnB_h, int btnC_w, int btnC_h, int btnD_w, int btnD_h, int subBtn1_w, int subBtn1_h, int subBtn2_w, int subBtn2_h, int subBtn3_w, int subBtn3_h, int subBtn4_w, int subBtn4_h, Asset[] dataFileAssets, String sub1, String sub2, String sub3, String sub4, int tabCodeSub1, int tabCodeSub2, int tabCodeSub3, int tabCodeSub4) {
        Widget parent = Widget.createDefinition(uid);

        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 11, tab1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 12, tab2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 13, tab3, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 14, tab4, dataFileAssets, 0, 16750623, false);

        linkEntry(tabUid + 3, tabCodeSub1, sub1, dataFileAssets);
        linkEntry(tabUid + 6, tabCodeSub2, sub2, dataFileAssets);
        linkEntry(tabUid + 5, tabCodeSub3, sub3, dataFileAssets);
        linkEntry(tabUid + 4, tabCodeSub4, sub4, dataFileAssets);

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        // Eighteen slots for eighteen setSlot calls. Keep the count in step with the calls below.
        parent.allocateSlots(18);
        parent.setSlot(i++, tabUid + 3, 21, 46);
        parent.setSlot(i++, tabUid + 4, 104, 99);
        parent.setSlot(i++, tabUid + 5, 21, 99);
        parent.setSlot(i++, tabUid + 6, 105, 46);
        parent.setSlot(i++, tabUid + 7, subBtn1_w, subBtn1_h);
        parent.setSlot(i++, tabUid + 8, subBtn2_w, subBtn2_h);
        parent.setSlot(i++, tabUid + 9, subBtn3_w, subBtn3_h);
        parent.setSlot(i++, tabUid + 10, subBtn4_w, subBtn4_h);
        parent.setSlot(i++, tabUid + 11, btnA_w, btnA_h);
        parent.setSlot(i++, tabUid + 12, btnB_w, btnB_h);
        parent.setSlot(i++, tabUid + 13, btnC_w, btnC_h);
        parent.setSlot(i++, tabUid + 14, btnD_w, btnD_h);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, tabCodeSub1, 25, 96);
        parent.setSlot(i++, tabCodeSub2, 108, 96);
        parent.setSlot(i++, tabCodeSub3, 25, 149);
        parent.setSlot(i++, tabCodeSub4, 108, 149);

        for (int sls = tabUid + 3; sls < tabUid + 7; sls++) {
            Widget btn = registry[sls];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Turns registry[uid] into a link to buttonUid through height2. It then builds buttonUid as a
     * container holding one text child at buttonUid+1, so each call claims two consecutive uids.
     */
    public static final void linkEntry(int uid, int buttonUid, String text, Asset[] dataFileAssets) {
        registry[uid].height2 = buttonUid;

        Widget button = Widget.createDefaultEntry(buttonUid);
        button.header = true;
        button.kind = 0;
        button.alignment = 0;
        // -1 marks the new container as linking nowhere itself. Only the caller's entry at uid
        // points to it.
        button.height2 = -1;
        button.code = buttonUid;
        button.uid = buttonUid;
        Widget.defineTextElement(buttonUid + 1, 0, false, 0, text);
        initSlots(1, button);
        placeChild(buttonUid + 1, 0, 0, 0, button);
    }

    /**
     * Always replaces the entry at childIndex, so anything set on it earlier is lost. arg_idx must
     * be a valid index into dataFileAssets.
     */
    public static final void setEntryText(int childIndex, String text, Asset[] dataFileAssets, int arg_idx, int colour, boolean centre) {
        registry[childIndex] = new Widget();

        // With centre false the field keeps its default of false.
        if (centre) {
            registry[childIndex].centered = true;
        }

        registry[childIndex].fixed = true;
        registry[childIndex].source = dataFileAssets[arg_idx];
        registry[childIndex].name2 = text;
        registry[childIndex].color = colour;
        registry[childIndex].uid = childIndex;
        registry[childIndex].kind = 4;
    }

    /**
     * Three linked buttons instead of four. The pairs are +5 with subBtn1 at (21,46) to (25,96),
     * +4 with subBtn2 at (105,46) to (108,96), and +3 with subBtn3 at (21,99) to (25,149).
     */
    public static final void buildSpriteSetC(int uid, int tabUid, int spriteUid, String indicator1, String indicator2, String indicator3, int rightBtn_w, int rightBtn_h, int indicator1_w, int indicator1_h, int indicator2_w, int indicator2_h, int indicator3_w, int indicator3_h, int topLeftBtn_w, int topLeftBtn_h, int toggle_w, int toggle_h, Asset[] dataFileAssets, String subBtn1, String subBtn2, String subBtn3, int subBtn1UId, int subBtn2UId, int subBtn3UId) {
        Widget parent = Widget.createDefinition(uid);
        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 9, indicator1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 10, indicator2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 11, indicator3, dataFileAssets, 0, 16750623, false);

        parent.layoutBlock(spriteUid, dataFileAssets);
        linkEntry(tabUid + 5, subBtn1UId, subBtn1, dataFileAssets);
        linkEntry(tabUid + 4, subBtn2UId, subBtn2, dataFileAssets);
        linkEntry(tabUid + 3, subBtn3UId, subBtn3, dataFileAssets);

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        // Sixteen slots for sixteen setSlot calls. This is four fewer than set A: one less linked
        // button, text and tab label.
        parent.allocateSlots(16);
        parent.setSlot(i++, tabUid + 3, 21, 99);
        parent.setSlot(i++, tabUid + 4, 105, 46);
        parent.setSlot(i++, tabUid + 5, 21, 46);
        parent.setSlot(i++, tabUid + 6, indicator3_w, indicator3_h);
        parent.setSlot(i++, tabUid + 7, topLeftBtn_w, topLeftBtn_h);
        parent.setSlot(i++, tabUid + 8, toggle_w, toggle_h);
        parent.setSlot(i++, tabUid + 9, rightBtn_w, rightBtn_h);
        parent.setSlot(i++, tabUid + 10, indicator1_w, indicator1_h);
        parent.setSlot(i++, tabUid + 11, indicator2_w, indicator2_h);
        parent.setSlot(i++, spriteUid, 21, 205);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, subBtn1UId, 25, 96);
        parent.setSlot(i++, subBtn2UId, 108, 96);
        parent.setSlot(i++, subBtn3UId, 25, 149);
        parent.setSlot(i++, 40005, 28, 149);
        // Only tabUid+3..+5, the three linked buttons, get the 19301 frames.
        for (int sls = tabUid + 3; sls < tabUid + 6; sls++) {
            Widget btn = registry[sls];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Uses fixed uids 337-339, 349, 350, 353 and 354 instead of offsets from tabUid. A second call
     * would overwrite the first set's entries.
     */
    public static final void buildSpriteSetD(int uid, int tabUid, String indicator1, String indicator2, String indicator3, int btnA_w, int btnA_h, int indicator1_w, int indicator1_h, int indicator2_w, int indicator2_h, int indicator3_w, int indicator3_h, int btnB_w, int btnB_h, int topLeftBtn_w, int topLeftBtn_h, Asset[] dataFileAssets) {
        Widget parent = Widget.createDefinition(uid);

        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 9, indicator1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 10, indicator2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 11, indicator3, dataFileAssets, 0, 16750623, false);

        // Both labels get the same string. Their positions at (125,74) and (125,134) are 60 px
        // apart, matching the two animated entries at y 46 and 106.
        Widget.setEntryText(353, StringTable.instance.get(12565), dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(354, StringTable.instance.get(12565), dataFileAssets, 0, 16750623, false);

        Widget.createPairEntry(337, 0x13, 0, StringTable.instance.get(12571));
        Widget.createPairEntry(338, 0xD, 0, StringTable.instance.get(12583));
        Widget.createPairEntry(339, 0xE, 0, StringTable.instance.get(12583));
        Widget.createAnimatedEntry(349, 349, 108, 68, 44, StringTable.instance.get(11532));
        Widget.createAnimatedEntry(350, 350, 108, 68, 44, StringTable.instance.get(11532));

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        // Fifteen slots for fifteen setSlot calls. There is no layoutBlock, viewport or linked
        // buttons in this set.
        parent.allocateSlots(15);
        // The three entries stack vertically at x=20, 35 px apart: 115, 80, 45.
        parent.setSlot(i++, tabUid + 3, 20, 115);
        parent.setSlot(i++, tabUid + 4, 20, 80);
        parent.setSlot(i++, tabUid + 5, 20, 45);
        parent.setSlot(i++, tabUid + 6, indicator3_w, indicator3_h);
        parent.setSlot(i++, tabUid + 7, btnB_w, btnB_h);
        parent.setSlot(i++, tabUid + 8, topLeftBtn_w, topLeftBtn_h);
        parent.setSlot(i++, tabUid + 9, btnA_w, btnA_h);
        parent.setSlot(i++, tabUid + 10, indicator1_w, indicator1_h);
        parent.setSlot(i++, tabUid + 11, indicator2_w, indicator2_h);
        parent.setSlot(i++, 349, 105, 46);
        parent.setSlot(i++, 350, 104, 106);
        parent.setSlot(i++, 353, 125, 74);
        parent.setSlot(i++, 354, 125, 134);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
    }

}
