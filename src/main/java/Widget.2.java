public final class Widget {
    public boolean visible = true;
    public boolean dirty;
    /**
     * Each entry is passed to setValue with 256 in initDialogs. Adding or removing ids changes how
     * many widgets that loop touches, because the loop runs over the whole array.
     */
    public static int[] resourceIds = {
            4041, 4077, 4113, 4047, 4083, 4119, 4053, 4089, 4125, 4059, 4095, 4131, 4065, 4101, 4137, 4071, 4107, 4143, 4154, 12168, 13918
    };
    public String text;
    public boolean enabled;
    public Font glyph;
    public int depth;
    public Font[] frames;
    /**
     * Shared by every builder below. It must be allocated and long enough for every id used before
     * any builder runs. A builder given an id outside it throws ArrayIndexOutOfBoundsException.
     */
    public static Widget[] registry;
    public int animation;
    public int fillColor;
    public int alignment;
    public int clipMask;
    public int width;
    public String description;
    public boolean centered;
    public String actionText;
    public int height2;
    public int color;
    public int actionCode;
    public int code;
    public int padding;
    public int[] childIds;
    public int[] sizes;
    public Asset source;
    public int extra;
    public String name2;
    public int uid;
    public byte flags;
    private int pending;
    private int pendingOffset;
    public int selectedIndex;
    public int hoverIndex;
    public Font downFrame;
    public int scrollLimit;
    public int kind;
    public boolean header;
    public int height;
    public boolean fixed;
    public int maxWidth;
    public int maxHeight;
    public int scriptId;
    public int[] childOffsets;

    /**
     * Replaces whatever was stored at registry[id], so building the same id twice keeps only the
     * second widget. Other builders start from this one and overwrite the fields they need.
     */
    public static final Widget createBlankDefinition(int id) {
        Widget b = registry[id] = new Widget();
        b.uid = id;
        b.code = id;
        b.kind = 0;
        b.alignment = 0;
        b.animation = 0;
        b.width = 512;
        b.height = 334;
        b.flags = 0;
        b.height2 = 0;
        return b;
    }

    /**
     * Both frames are loaded from the archive named by string 15064. initTabs passes 2 for both
     * sprite ids, so both frames come from one sprite there.
     */
    public static final void setupPairItem(int id, int spriteId, int hoverSpriteId) {
        Widget b = registry[id] = new Widget();
        b.uid = id;
        b.code = id;
        b.kind = 5;
        b.alignment = 1;
        b.animation = 0;
        b.width = 20;
        b.height = 20;
        b.flags = 0;
        b.height2 = 52;
        b.glyph = getCachedSprite(spriteId, StringTable.instance.get(15064));
        b.downFrame = getCachedSprite(hoverSpriteId, StringTable.instance.get(15064));
    }

    public static final void createPanel(int id) {
        Widget b = registry[id] = new Widget();
        b.uid = id;
        b.code = id;
        b.kind = 6;
        b.alignment = 0;
        b.animation = 328;
        b.width = 136;
        b.height = 168;
        b.flags = 0;
        b.height2 = 0;
        b.maxWidth = 560;
        b.maxHeight = 150;
        b.scriptId = 0;
        // Both indices start at -1 instead of the 0 a new field holds, so they cannot be mistaken
        // for index 0.
        b.selectedIndex = -1;
        b.hoverIndex = -1;
    }

    /**
     * Starts from createBlankDefinition, so the 512x334 size it sets is overwritten here with
     * 174x11. Any earlier widget at id is replaced.
     */
    public static final void setupNamedWidget(int id, String label, Asset[] assets, int assetIndex, int textColor) {
        Widget b = createBlankDefinition(id);
        b.uid = id;
        b.code = id;
        b.kind = 4;
        b.alignment = 0;
        b.width = 174;
        b.height = 11;
        b.animation = 0;
        b.flags = 0;
        b.height2 = -1;
        b.centered = false;
        b.fixed = true;
        // assetIndex must be a valid index into assets, or this throws before the label and colour
        // are set.
        b.source = assets[assetIndex];
        b.name2 = label;
        b.actionText = "";
        b.color = textColor;
        b.clipMask = 0;
        b.fillColor = 0;
        b.padding = 0;
    }

    /**
     * childIds, sizes and childOffsets are parallel arrays: index i in each describes one child.
     * All three are sized 12 here and indices 0 to 11 are each filled once.
     */
    public static final void initTabs(Asset[] assets) {
        Widget b = createDefaultEntry(17100);
        setupPairItem(17101, 2, 2);
        setupLinkedItem(17102, 3, 0, 10601, 1, StringTable.instance.get(14960), 17, 17, StringTable.instance.get(12809));
        defineWidgetWithChild(10601, 3, StringTable.instance.get(14960), 17, 17, 10602);
        setupNamedWidget(17103, StringTable.instance.get(14988), assets, 2, 16750623);
        setupNamedWidget(17104, StringTable.instance.get(15008), assets, 1, 16750623);
        setupNamedWidget(17105, StringTable.instance.get(15029), assets, 1, 16750623);
        setupNamedWidget(17106, StringTable.instance.get(15050), assets, 1, 16750623);
        setupNamedWidget(17107, StringTable.instance.get(15055), assets, 1, 16763955);
        setupNamedWidget(17108, "", assets, 1, 16763955);
        b.scrollLimit = 0;
        b.header = false;
        b.childIds = new int[12];
        b.sizes = new int[12];
        b.childOffsets = new int[12];
        b.childIds[0] = 17101;
        b.sizes[0] = 7;
        b.childOffsets[0] = 8;
        b.childIds[1] = 17102;
        b.sizes[1] = 480;
        b.childOffsets[1] = 17;
        b.childIds[2] = 17103;
        b.sizes[2] = 185;
        b.childOffsets[2] = 18;
        b.childIds[3] = 17104;
        b.sizes[3] = 22;
        b.childOffsets[3] = 50;
        b.childIds[4] = 17105;
        b.sizes[4] = 22;
        b.childOffsets[4] = 110;
        b.childIds[5] = 17106;
        b.sizes[5] = 347;
        b.childOffsets[5] = 47;
        b.childIds[6] = 17107;
        b.sizes[6] = 349;
        b.childOffsets[6] = 270;
        b.childIds[7] = 17108;
        b.sizes[7] = 398;
        b.childOffsets[7] = 298;
        // 17115 is the panel built by buildInventoryPanel. Only its id is stored here, so that
        // panel is registered by its own call.
        b.childIds[8] = 17115;
        b.sizes[8] = 348;
        b.childOffsets[8] = 64;
        b.childIds[9] = 10494;
        b.sizes[9] = 26;
        b.childOffsets[9] = 74;
        b.childIds[10] = 10600;
        b.sizes[10] = 26;
        b.childOffsets[10] = 133;
        // 10601 is defined earlier in this method by defineWidgetWithChild. The same 480/17 values
        // appear at index 1 for 17102.
        b.childIds[11] = 10601;
        b.sizes[11] = 480;
        b.childOffsets[11] = 17;
    }

    /**
     * The 20 labels are registered before the panel's child arrays are filled. The arrays hold
     * only their ids.
     */
    public static final void buildInventoryPanel(Asset[] assets) {
        Widget b = createDefaultEntry(17115);
        setupNamedWidget(17109, StringTable.instance.get(2297), assets, 0, 16750623);
        setupNamedWidget(17110, StringTable.instance.get(6019), assets, 0, 16750623);
        setupNamedWidget(17111, StringTable.instance.get(15081), assets, 0, 16750623);
        setupNamedWidget(17112, StringTable.instance.get(6665), assets, 0, 16750623);
        setupNamedWidget(17113, StringTable.instance.get(15083), assets, 0, 16750623);
        setupNamedWidget(17114, StringTable.instance.get(15085), assets, 0, 16750623);
        setupNamedWidget(17117, StringTable.instance.get(15087), assets, 0, 16750623);
        setupNamedWidget(17118, StringTable.instance.get(15089), assets, 0, 16750623);
        setupNamedWidget(17119, StringTable.instance.get(15091), assets, 0, 16750623);
        setupNamedWidget(17120, StringTable.instance.get(15093), assets, 0, 16750623);
        setupNamedWidget(17121, StringTable.instance.get(989), assets, 0, 16750623);
        setupNamedWidget(17122, StringTable.instance.get(15095), assets, 0, 16750623);
        setupNamedWidget(17123, StringTable.instance.get(6010), assets, 0, 16750623);
        setupNamedWidget(17124, StringTable.instance.get(15097), assets, 0, 16750623);
        setupNamedWidget(17125, StringTable.instance.get(15099), assets, 0, 16750623);
        setupNamedWidget(17126, StringTable.instance.get(15101), assets, 0, 16750623);
        setupNamedWidget(17127, StringTable.instance.get(15103), assets, 0, 16750623);
        setupNamedWidget(17128, StringTable.instance.get(15105), assets, 0, 16750623);
        setupNamedWidget(17129, StringTable.instance.get(6669), assets, 0, 16750623);
        setupNamedWidget(17130, StringTable.instance.get(15107), assets, 0, 16750623);
        b.uid = 17115;
        b.code = 17115;
        b.kind = 0;
        b.alignment = 0;
        b.animation = 0;
        b.width = 130;
        b.height = 197;
        b.flags = 0;
        b.height2 = -1;
        b.scrollLimit = 280;
        // The arrays are sized 20 to match the 20 setupNamedWidget calls above. childOffsets rise
        // by 12 per entry, so the last entry sits at 19 * 12 = 228.
        b.childIds = new int[20];
        b.sizes = new int[20];
        b.childOffsets = new int[20];
        b.childIds[0] = 17109;
        b.sizes[0] = 0;
        b.childOffsets[0] = 0;
        b.childIds[1] = 17110;
        b.sizes[1] = 0;
        b.childOffsets[1] = 12;
        b.childIds[2] = 17111;
        b.sizes[2] = 0;
        b.childOffsets[2] = 24;
        b.childIds[3] = 17112;
        b.sizes[3] = 0;
        b.childOffsets[3] = 36;
        b.childIds[4] = 17113;
        b.sizes[4] = 0;
        b.childOffsets[4] = 48;
        b.childIds[5] = 17114;
        b.sizes[5] = 0;
        b.childOffsets[5] = 60;
        b.childIds[6] = 17117;
        b.sizes[6] = 0;
        b.childOffsets[6] = 72;
        b.childIds[7] = 17118;
        b.sizes[7] = 0;
        b.childOffsets[7] = 84;
        b.childIds[8] = 17119;
        b.sizes[8] = 0;
        b.childOffsets[8] = 96;
        b.childIds[9] = 17120;
        b.sizes[9] = 0;
        b.childOffsets[9] = 108;
        b.childIds[10] = 17121;
        b.sizes[10] = 0;
        b.childOffsets[10] = 120;
        b.childIds[11] = 17122;
        b.sizes[11] = 0;
        b.childOffsets[11] = 132;
        b.childIds[12] = 17123;
        b.sizes[12] = 0;
        b.childOffsets[12] = 144;
        b.childIds[13] = 17124;
        b.sizes[13] = 0;
        b.childOffsets[13] = 156;
        b.childIds[14] = 17125;
        b.sizes[14] = 0;
        b.childOffsets[14] = 168;
        b.childIds[15] = 17126;
        b.sizes[15] = 0;
        b.childOffsets[15] = 180;
        b.childIds[16] = 17127;
        b.sizes[16] = 0;
        b.childOffsets[16] = 192;
        b.childIds[17] = 17128;
        b.sizes[17] = 0;
        b.childOffsets[17] = 204;
        b.childIds[18] = 17129;
        b.sizes[18] = 0;
        b.childOffsets[18] = 216;
        b.childIds[19] = 17130;
        b.sizes[19] = 0;
        b.childOffsets[19] = 228;
    }

    public static final void initSettings(Asset[] assets) {
        Widget b = createDefaultEntry(21200);
        initItemDefinition(21201, 0, StringTable.instance.get(15450));
        setupSprite(21202, "", assets, 1, 16748608, true, true);
        // slotCount must match the number of placeChild calls below, which fill indices 0 and 1.
        int slotCount = 2;
        b.childIds = new int[slotCount];
        b.sizes = new int[slotCount];
        b.childOffsets = new int[slotCount];
        placeChild(21201, 400, 285, 0, b);
        placeChild(21202, 444, 318, 1, b);
    }

    public static final void initSideScreen(Asset[] assets) {
        Widget b = createDefaultEntry(21300);
        initItemDefinition(21301, 0, StringTable.instance.get(15438));
        setupSprite(21302, "", assets, 1, 16748608, true, true);
        // Same two-slot layout and positions as initSettings, with the 21300 range of ids.
        int slotCount = 2;
        b.childIds = new int[slotCount];
        b.sizes = new int[slotCount];
        b.childOffsets = new int[slotCount];
        placeChild(21301, 400, 285, 0, b);
        placeChild(21302, 444, 318, 1, b);
    }

    public static final void initDialogs(Asset[] assets) {
        setValue(19746, 255);
        setValue(19747, 51);
        setValue(19748, 50);
        setValue(19749, 52);
        setupSprite(13984, StringTable.instance.get(20460), assets, 0, 16776960, true, true);
        setupButton(3985, "", assets, 0, 16776960);
        setupSprite(13983, StringTable.instance.get(20466), assets, 0, 16776960, true, true);

        // Runs over the full resourceIds array, currently 21 entries, all set to 256.
        for (int i = 0; i < resourceIds.length; ++i) {
            setValue(resourceIds[i], 256);
        }

        // createBlankDefinition replaces any existing 3917 entry and gives it the 512x334 size.
        Widget dialog = createBlankDefinition(3917);
        // 57 entries, each index 0 to 56 filled below. Changing the count means resizing all three
        // arrays together.
        dialog.childIds = new int[57];
        dialog.sizes = new int[57];
        dialog.childOffsets = new int[57];
        dialog.childIds[0] = 3918;
        dialog.sizes[0] = 0;
        dialog.childOffsets[0] = 0;
        dialog.childIds[1] = 3925;
        dialog.sizes[1] = 0;
        dialog.childOffsets[1] = 31;
        dialog.childIds[2] = 3932;
        dialog.sizes[2] = 0;
        dialog.childOffsets[2] = 62;
        dialog.childIds[3] = 3939;
        dialog.sizes[3] = 0;
        dialog.childOffsets[3] = 93;
        dialog.childIds[4] = 3946;
        dialog.sizes[4] = 0;
        dialog.childOffsets[4] = 124;
        dialog.childIds[5] = 3953;
        dialog.sizes[5] = 0;
        dialog.childOffsets[5] = 155;
        dialog.childIds[6] = 4148;
        dialog.sizes[6] = 0;
        dialog.childOffsets[6] = 186;
        dialog.childIds[7] = 19746;
        dialog.sizes[7] = 70;
        dialog.childOffsets[7] = 69;
        dialog.childIds[8] = 14000;
        dialog.sizes[8] = 10;
        dialog.childOffsets[8] = 219;
        dialog.childIds[9] = 19749;
        dialog.sizes[9] = 33;
        dialog.childOffsets[9] = 223;
        dialog.childIds[10] = 13983;
        dialog.sizes[10] = 95;
        dialog.childOffsets[10] = 240;
        dialog.childIds[11] = 3984;
        dialog.sizes[11] = 300;
        dialog.childOffsets[11] = 225;
        dialog.childIds[12] = 3985;
        dialog.sizes[12] = 130;
        dialog.childOffsets[12] = 238;
        dialog.childIds[13] = 4040;
        dialog.sizes[13] = 5;
        dialog.childOffsets[13] = 20;
        // From here to index 49, the 86xx ids fall in three columns with sizes 0, 64/65 and
        // 128/130. Rows sit at childOffsets 2, 33, 70, 100, 130, 160 and 190.
        dialog.childIds[14] = 8654;
        dialog.sizes[14] = 0;
        dialog.childOffsets[14] = 2;
        dialog.childIds[15] = 8655;
        dialog.sizes[15] = 64;
        dialog.childOffsets[15] = 2;
        dialog.childIds[16] = 4076;
        dialog.sizes[16] = 20;
        dialog.childOffsets[16] = 20;
        dialog.childIds[17] = 8656;
        dialog.sizes[17] = 128;
        dialog.childOffsets[17] = 2;
        dialog.childIds[18] = 4112;
        dialog.sizes[18] = 20;
        dialog.childOffsets[18] = 20;
        dialog.childIds[19] = 8657;
        dialog.sizes[19] = 0;
        dialog.childOffsets[19] = 33;
        dialog.childIds[20] = 4046;
        dialog.sizes[20] = 20;
        dialog.childOffsets[20] = 50;
        dialog.childIds[21] = 8658;
        dialog.sizes[21] = 64;
        dialog.childOffsets[21] = 33;
        dialog.childIds[22] = 4082;
        dialog.sizes[22] = 20;
        dialog.childOffsets[22] = 50;
        dialog.childIds[23] = 8659;
        dialog.sizes[23] = 128;
        dialog.childOffsets[23] = 33;
        dialog.childIds[24] = 4118;
        dialog.sizes[24] = 20;
        dialog.childOffsets[24] = 50;
        dialog.childIds[25] = 8660;
        dialog.sizes[25] = 0;
        dialog.childOffsets[25] = 70;
        dialog.childIds[26] = 4052;
        dialog.sizes[26] = 20;
        dialog.childOffsets[26] = 83;
        dialog.childIds[27] = 8661;
        dialog.sizes[27] = 65;
        dialog.childOffsets[27] = 70;
        dialog.childIds[28] = 4088;
        dialog.sizes[28] = 20;
        dialog.childOffsets[28] = 83;
        dialog.childIds[29] = 8662;
        dialog.sizes[29] = 130;
        dialog.childOffsets[29] = 70;
        dialog.childIds[30] = 4124;
        dialog.sizes[30] = 20;
        dialog.childOffsets[30] = 83;
        dialog.childIds[31] = 8663;
        dialog.sizes[31] = 0;
        dialog.childOffsets[31] = 100;
        dialog.childIds[32] = 4058;
        dialog.sizes[32] = 20;
        dialog.childOffsets[32] = 120;
        dialog.childIds[33] = 8664;
        dialog.sizes[33] = 65;
        dialog.childOffsets[33] = 100;
        dialog.childIds[34] = 4094;
        dialog.sizes[34] = 20;
        dialog.childOffsets[34] = 120;
        dialog.childIds[35] = 8665;
        dialog.sizes[35] = 130;
        dialog.childOffsets[35] = 100;
        dialog.childIds[36] = 4130;
        dialog.sizes[36] = 20;
        dialog.childOffsets[36] = 120;
        dialog.childIds[37] = 8666;
        dialog.sizes[37] = 0;
        dialog.childOffsets[37] = 130;
        dialog.childIds[38] = 4064;
        dialog.sizes[38] = 20;
        dialog.childOffsets[38] = 150;
        dialog.childIds[39] = 8667;
        dialog.sizes[39] = 65;
        dialog.childOffsets[39] = 130;
        dialog.childIds[40] = 4100;
        dialog.sizes[40] = 20;
        dialog.childOffsets[40] = 150;
        dialog.childIds[41] = 8668;
        dialog.sizes[41] = 130;
        dialog.childOffsets[41] = 130;
        dialog.childIds[42] = 4136;
        dialog.sizes[42] = 20;
        dialog.childOffsets[42] = 150;
        dialog.childIds[43] = 8669;
        dialog.sizes[43] = 0;
        dialog.childOffsets[43] = 160;
        dialog.childIds[44] = 4070;
        dialog.sizes[44] = 20;
        dialog.childOffsets[44] = 180;
        dialog.childIds[45] = 8670;
        dialog.sizes[45] = 65;
        dialog.childOffsets[45] = 160;
        dialog.childIds[46] = 4106;
        dialog.sizes[46] = 20;
        dialog.childOffsets[46] = 180;
        dialog.childIds[47] = 8671;
        dialog.sizes[47] = 130;
        dialog.childOffsets[47] = 160;
        dialog.childIds[48] = 4142;
        dialog.sizes[48] = 20;
        dialog.childOffsets[48] = 180;
        dialog.childIds[49] = 8672;
        dialog.sizes[49] = 0;
        dialog.childOffsets[49] = 190;
        dialog.childIds[50] = 4160;
        dialog.sizes[50] = 20;
        dialog.childOffsets[50] = 150;
        dialog.childIds[51] = 4160;
        dialog.sizes[51] = 20;
        dialog.childOffsets[51] = 150;
        dialog.childIds[52] = 12162;
        dialog.sizes[52] = 65;
        dialog.childOffsets[52] = 190;
        dialog.childIds[53] = 2832;
        dialog.sizes[53] = 20;
        dialog.childOffsets[53] = 150;
        dialog.childIds[54] = 13928;
        dialog.sizes[54] = 130;
        dialog.childOffsets[54] = 190;
        dialog.childIds[55] = 13917;
        dialog.sizes[55] = 20;
        dialog.childOffsets[55] = 150;
        dialog.childIds[56] = 13984;
        dialog.sizes[56] = 91;
        dialog.childOffsets[56] = 227;
    }

    /**
     * registry[1644] is read, not created, so it must already be built before this runs. The
     * direct writes below throw if it is null or if its arrays hold fewer than 27 entries.
     */
    public static final void initNavigation() {
        Widget navigation = registry[1644];
        initComponent(27651, StringTable.instance.get(15191), 2, 40, 40, StringTable.instance.get(15216), -1, 27652, 1);
        setupSingleSlot(27652, StringTable.instance.get(15230), 2, 40, 40, 27658);
        placeChild(27651, 75, 205, 0, navigation);
        placeChild(27652, 75, 205, 1, navigation);
        createEntry(15201, 1, StringTable.instance.get(15257), StringTable.instance.get(15271));
        // Indices 23 to 26 are written directly rather than through placeChild. Each id is
        // registered on the line just before it is placed.
        navigation.childIds[23] = 15201;
        navigation.sizes[23] = 23;
        navigation.childOffsets[23] = 205;
        initItemDefinition(22021, 1, StringTable.instance.get(15292));
        navigation.childIds[24] = 22021;
        navigation.sizes[24] = 41;
        navigation.childOffsets[24] = 212;
        createEntry(15202, 2, StringTable.instance.get(15257), StringTable.instance.get(15299));
        navigation.childIds[25] = 15202;
        navigation.sizes[25] = 127;
        navigation.childOffsets[25] = 205;
        initItemDefinition(22023, 2, StringTable.instance.get(15292));
        navigation.childIds[26] = 22023;
        navigation.sizes[26] = 110;
        navigation.childOffsets[26] = 212;
    }

    /**
     * initNavigation runs first because it fills widget 1644. That widget is placed at slot 20
     * below.
     */
    public static final void initStatGrid(Asset[] assets) {
        initNavigation();
        Widget panel = createDefinition(15106);
        initItemDefinition(15107, 7, StringTable.instance.get(15109));
        initComponent(15210, StringTable.instance.get(15109), 8, 21, 21, StringTable.instance.get(3624), 250, 15211, 3);
        setupSingleSlot(15211, StringTable.instance.get(15109), 9, 21, 21, 15212);
        setupSprite(15111, StringTable.instance.get(15126), assets, 2, 14983494, false, true);
        setupSprite(15112, StringTable.instance.get(15150), assets, 2, 14983494, false, true);
        setupSprite(15113, StringTable.instance.get(15163), assets, 2, 14983494, false, true);
        setupSprite(15114, StringTable.instance.get(15177), assets, 2, 14983494, false, true);

        // 1685 is skipped here, in the setSlot calls and in the colour loops at the end. Only
        // 1675–1684, 1686 and 1687 are touched.
        for (int childId = 1675; childId <= 1684; ++childId) {
            setSource(childId, assets, 1);
        }

        setSource(1686, assets, 1);
        setSource(1687, assets, 1);
        // 15125 must be registered before it is placed at slot 15.
        createPanel(15125);
        // 44 slots, indices 0 to 43, each set exactly once below.
        panel.allocateSlots(44);
        panel.setSlot(0, 15107, 4, 20);
        panel.setSlot(1, 15210, 476, 29);
        panel.setSlot(2, 15211, 476, 29);
        panel.setSlot(3, 15111, 14, 30);
        // The loop fills slots 4 to 8 at y = 69, 83, 97, 111 and 125, a step of 14. It leaves slot
        // at 9, where the explicit calls continue.
        int slot = 4;
        int y = 69;

        int childId;
        for (childId = 1675; childId <= 1679; ++childId) {
            panel.setSlot(slot, childId, 20, y);
            ++slot;
            y += 14;
        }

        panel.setSlot(9, 1680, 20, 161);
        panel.setSlot(10, 1681, 20, 177);
        panel.setSlot(11, 1682, 20, 192);
        panel.setSlot(12, 1683, 20, 207);
        panel.setSlot(13, 1684, 20, 221);
        panel.setSlot(14, 1686, 20, 262);
        panel.setSlot(15, 15125, 170, 200);
        panel.setSlot(16, 15112, 16, 55);
        panel.setSlot(17, 1687, 20, 276);
        panel.setSlot(18, 15113, 16, 147);
        panel.setSlot(19, 15114, 16, 248);
        panel.setSlot(20, 1645, 399, 97);
        panel.setSlot(21, 1646, 399, 163);
        panel.setSlot(22, 1647, 399, 163);
        panel.setSlot(23, 1648, 399, 204);
        panel.setSlot(24, 1649, 343, 176);
        panel.setSlot(25, 1650, 343, 212);
        panel.setSlot(26, 1651, 455, 176);
        panel.setSlot(27, 1652, 455, 212);
        panel.setSlot(28, 1653, 369, 139);
        panel.setSlot(29, 1654, 428, 139);
        panel.setSlot(30, 1655, 379, 100);
        panel.setSlot(31, 1656, 433, 99);
        panel.setSlot(32, 1657, 399, 62);
        panel.setSlot(33, 1658, 358, 101);
        panel.setSlot(34, 1659, 399, 101);
        panel.setSlot(35, 1660, 440, 101);
        panel.setSlot(36, 1661, 343, 140);
        panel.setSlot(37, 1662, 399, 140);
        panel.setSlot(38, 1663, 455, 140);
        panel.setSlot(39, 1664, 399, 180);
        panel.setSlot(40, 1665, 399, 220);
        panel.setSlot(41, 1666, 343, 220);
        panel.setSlot(42, 1667, 455, 220);
        panel.setSlot(43, 1688, 345, 102);

        // The entries read here are not created in this method. They must already exist in
        // registry, or child.color throws NullPointerException.
        for (childId = 1675; childId <= 1684; ++childId) {
            Widget child = registry[childId];
            child.color = 14983494;
            child.centered = false;
        }

        for (childId = 1686; childId <= 1687; ++childId) {
            Widget child = registry[childId];
            child.color = 14983494;
            child.centered = false;
        }
    }

    /**
     * Both glyph and downFrame are loaded from the same spriteId and archive. Width and height
     * come from the caller instead of fixed values.
     */
    public static final void createTextRecord(int id, int spriteId, String archive, int width, int height, String description, int alignment) {
        Widget b = createDefaultEntry(id);
        b.uid = id;
        b.code = id;
        b.kind = 5;
        b.alignment = alignment;
        b.animation = 0;
        b.flags = 0;
        b.height2 = 52;
        b.glyph = getCachedSprite(spriteId, archive);
        b.downFrame = getCachedSprite(spriteId, archive);
        b.width = width;
        b.height = height;
        b.description = description;
    }

    /**
     * Unlike the other builders, this sets no uid, code or size. Those stay 0, and visible keeps
     * its field default of true.
     */
    public static final void createEmptyWidget(int id) {
        registry[id] = new Widget();
    }
}
