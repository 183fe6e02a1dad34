/**
 * Each static factory stores its new definition at registry[id] and replaces any entry already
 * there. registry must be longer than the largest id used, or the store throws
 * ArrayIndexOutOfBoundsException.
 */
public final class Widget {
    public int                 scrollLimit;
    public int                 height2;
    public Sprite              glyph;
    public int                 kind;
    public Sprite              downFrame;
    public int                 uid;
    public int[]               values;
    public int                 alignment;
    public String              description;
    public int                 offsetX;
    @SuppressWarnings("unused")
    private int                sortKey;
    public int[]               counts;
    public int                 animation;
    public int                 code;
    public int                 width;
    public int                 height;
    public static Widget[]     registry;
    public static Archive      archive;
    public int                 fillColor;
    public int[][]             clipRects;
    public int                 color;
    public GameFont            source;
    public int                 depth;
    public byte                flags;
    public String              name2;
    public Sprite[]            frames;
    public String              text;
    public boolean             enabled;
    public boolean             fixed;
    public boolean             hidden;
    public String              name;
    public boolean             centered;

    /**
     * Shared by every getCachedRecord call and must be assigned before the first one.
     */
    private static Cache cache;

    /**
     * Builds container 904 and places 29 children in it, with row offsets for the first three
     * rows.
     */
    public static final void buildInventoryTable(GameFont[] sprites) {
        Widget json = createDefinition(904);
        // registry[149] is not created in this method, so it must already exist or this write
        // throws NullPointerException. It is placed later in slot 27.
        registry[149].color = 16750899;
        initItemDefinition(905, 9, StringTable.instance.get(14489));
        initItemDefinition(907, 18, StringTable.instance.get(14489));
        initItemDefinition(909, 29, StringTable.instance.get(14489));
        initItemDefinition(951, 32, StringTable.instance.get(14489));
        initItemDefinition(953, 33, StringTable.instance.get(14489));
        initItemDefinition(955, 34, StringTable.instance.get(14489));
        initItemDefinition(947, 36, StringTable.instance.get(14489));
        initItemDefinition(949, 35, StringTable.instance.get(14489));
        initItemDefinition(949, 35, StringTable.instance.get(14489));
        setupModel(152, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14505), 1, 5, 173);
        setupModel(906, 904, 10, 14, StringTable.instance.get(14489), 32, 16, StringTable.instance.get(14516), 1, 5, 166);
        setupModel(908, 904, 11, 15, StringTable.instance.get(14489), 32, 16, StringTable.instance.get(14521), 2, 5, 166);
        setupModel(910, 904, 12, 16, StringTable.instance.get(14489), 32, 16, StringTable.instance.get(14528), 3, 5, 166);
        setupModel(912, 904, 13, 17, StringTable.instance.get(14489), 32, 16, StringTable.instance.get(14535), 4, 5, 166);
        setupModel(930, 904, 19, 24, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14547), 4, 5, 168);
        setupModel(931, 904, 20, 25, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14557), 3, 5, 168);
        setupModel(932, 904, 21, 26, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14571), 2, 5, 168);
        setupModel(933, 904, 22, 27, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14585), 1, 5, 168);
        setupModel(934, 904, 23, 28, StringTable.instance.get(14489), 24, 16, StringTable.instance.get(14599), 0, 5, 168);
        setupModel(941, 904, 19, 24, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14613), 4, 5, 169);
        setupModel(942, 904, 20, 25, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14631), 3, 5, 169);
        setupModel(943, 904, 21, 26, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14653), 2, 5, 169);
        setupModel(944, 904, 22, 27, StringTable.instance.get(14489), 26, 16, StringTable.instance.get(14675), 1, 5, 169);
        setupModel(945, 904, 23, 28, StringTable.instance.get(14489), 24, 16, StringTable.instance.get(14697), 0, 5, 169);
        setupModel(913, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14719), 0, 5, 170);
        setupModel(915, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14731), 0, 5, 171);
        setupModel(957, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14751), 1, 5, 287);
        setupModel(12464, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14777), 0, 5, 427);
        createEntry(17255, 0, StringTable.instance.get(14795), "");
        // 29 slots for indices 0 to 28, and this must run before the first placeSlot.
        json.initSlots(29);
        // shiftx and shifty move only slots 0 to 16. Slots 17 to 28 use absolute positions.
        // Example: slot 0 lands at (13 + 0, 10 + 2) = (13, 12).
        int shiftx = 0;
        int shifty = 2;
        json.placeSlot(0, 905, 13 + shiftx, 10 + shifty);
        json.placeSlot(1, 906, 48 + shiftx, 18 + shifty);
        json.placeSlot(2, 908, 80 + shiftx, 18 + shifty);
        json.placeSlot(3, 910, 112 + shiftx, 18 + shifty);
        json.placeSlot(4, 912, 144 + shiftx, 18 + shifty);
        json.placeSlot(5, 907, 14 + shiftx, 55 + shifty);
        json.placeSlot(6, 930, 49 + shiftx, 61 + shifty);
        json.placeSlot(7, 931, 75 + shiftx, 61 + shifty);
        json.placeSlot(8, 932, 101 + shiftx, 61 + shifty);
        json.placeSlot(9, 933, 127 + shiftx, 61 + shifty);
        json.placeSlot(10, 934, 151 + shiftx, 61 + shifty);
        json.placeSlot(11, 909, 13 + shiftx, 99 + shifty);
        json.placeSlot(12, 941, 49 + shiftx, 104 + shifty);
        json.placeSlot(13, 942, 75 + shiftx, 104 + shifty);
        json.placeSlot(14, 943, 101 + shiftx, 104 + shifty);
        json.placeSlot(15, 944, 127 + shiftx, 104 + shifty);
        json.placeSlot(16, 945, 151 + shiftx, 104 + shifty);
        json.placeSlot(17, 913, 15, 153);
        json.placeSlot(18, 955, 19, 159);
        json.placeSlot(19, 915, 75, 153);
        json.placeSlot(20, 953, 79, 160);
        json.placeSlot(21, 957, 135, 153);
        json.placeSlot(22, 951, 139, 159);
        json.placeSlot(23, 12464, 15, 208);
        json.placeSlot(24, 949, 20, 213);
        json.placeSlot(25, 152, 75, 208);
        json.placeSlot(26, 947, 87, 212);
        json.placeSlot(27, 149, 80, 231);
        json.placeSlot(28, 17255, 135, 208);
    }

    /**
     * Builds container 638 with scroll list 29160, and container 29265 with scroll list 29268.
     */
    public static final void buildPlayerTable(GameFont[] sprites) {
        Widget safecon = createDefaultEntry(638);
        allocateSlots(4, safecon);
        setupCheckbox(29155, StringTable.instance.get(13723), 16750623, false, true, 52, sprites, 3);
        defineLabeledItem(29156, 1, StringTable.instance.get(13737), 18, 18, StringTable.instance.get(13763), 1);
        initItemDefinition(29157, 0, StringTable.instance.get(13737));
        setSlot(29155, 10, 5, 0, safecon);
        setSlot(29156, 165, 5, 1, safecon);
        setSlot(29157, 3, 24, 2, safecon);
        // 29160 is slotted here before the next line creates its entry. 29268 follows the same
        // order at 154 and 155.
        setSlot(29160, 5, 29, 3, safecon);
        Widget wrapper = createDefaultEntry(29160);
        // These values replace the 512 by 334 from createDefaultEntry. The scrollLimit of 1700 is
        // far taller than the 214 height.
        wrapper.height = 214;
        wrapper.width = 165;
        wrapper.scrollLimit = 1700;
        wrapper.hidden = false;
        allocateSlots(105, wrapper);
        setupCheckbox(29161, "Player", 16750623, false, true, 52, sprites, 3);
        setupCheckbox(663, "Player", 16750623, false, true, 52, sprites, 3);
        defineTabButton(29162, "", StringTable.instance.get(13784), sprites, 0, 16711680, false, true, 150);
        defineTabButton(29163, "", StringTable.instance.get(13784), sprites, 0, 16711680, false, true, 150);
        defineTabButton(29164, "", StringTable.instance.get(13784), sprites, 0, 16711680, false, true, 150);
        defineTabButton(29165, "", StringTable.instance.get(13784), sprites, 0, 16711680, false, true, 150);
        defineTabButton(29166, "", StringTable.instance.get(13784), sprites, 0, 16711680, false, true, 150);
        setSlot(29161, 4, 4, 0, wrapper);
        setSlot(29162, 8, 22, 1, wrapper);
        setSlot(29163, 8, 35, 2, wrapper);
        setSlot(29164, 8, 48, 3, wrapper);
        setSlot(29165, 8, 61, 4, wrapper);
        setSlot(29166, 8, 74, 5, wrapper);
        setSlot(663, 4, 90, 6, wrapper);
        int xpos = 108;
        int index = 7;
        // Ids 29167 through 29264 are 98 buttons in slots 7 to 104, which is why allocateSlots
        // above asks for 105. Moving either end of the range means changing that count too.
        for (int index2 = 29167; index2 <= 29264; index2++) {
            defineTabButton(index2, "", StringTable.instance.get(13798), sprites, 0, 16711680, false, true, 150);
            // xpos fills the same argument that ypos fills in the block below, so the buttons
            // stack: 108, 122, 136, and so on up to 108 + 97 * 14 = 1466, which is under the
            // scrollLimit of 1700.
            setSlot(index2, 8, xpos, index, wrapper);
            index++;
            // The +13 and the ++ together step by 14, one more than the 13 between 29162 and 29166
            // above.
            int i = xpos + 13;
            i++;
            xpos = i;
        }
        Widget jr = createDefaultEntry(29265);
        // Any exception here is printed and swallowed. The method then returns normally, keeping
        // whatever entries were built before the failure.
        try {
            allocateSlots(4, jr);
            setupCheckbox(29266, StringTable.instance.get(13803), 16750623, false, true, -1, sprites, 2);
            defineLabeledItem(29267, 2, StringTable.instance.get(13737), 18, 18, StringTable.instance.get(13824), 1);
            initItemDefinition(29269, 0, StringTable.instance.get(13737));
            setSlot(29266, 10, 5, 0, jr);
            setSlot(29267, 165, 5, 1, jr);
            setSlot(29269, 3, 24, 2, jr);
            setSlot(29268, 5, 29, 3, jr);
            Widget jw = createDefaultEntry(29268);
            jw.height = 214;
            jw.width = 165;
            jw.scrollLimit = 1700;
            jw.hidden = false;
            // 29 slots, one for each setSlot call below, indices 0 to 28.
            allocateSlots(29, jw);
            // Rows start at 6 and step 15, so slot 28 sits at 6 + 28 * 15 = 426.
            int ypos = 6;
            setSlot(29295, 8, ypos, 0, jw);
            ypos += 15;
            setSlot(29287, 8, ypos, 1, jw);
            ypos += 15;
            setSlot(29305, 8, ypos, 2, jw);
            ypos += 15;
            setSlot(29306, 8, ypos, 3, jw);
            ypos += 15;
            setSlot(29307, 8, ypos, 4, jw);
            ypos += 15;
            setSlot(29308, 8, ypos, 5, jw);
            ypos += 15;
            setSlot(29309, 8, ypos, 6, jw);
            ypos += 15;
            setSlot(29310, 8, ypos, 7, jw);
            ypos += 15;
            setSlot(29311, 8, ypos, 8, jw);
            ypos += 15;
            setSlot(29312, 8, ypos, 9, jw);
            ypos += 15;
            setSlot(29313, 8, ypos, 10, jw);
            ypos += 15;
            setSlot(29314, 8, ypos, 11, jw);
            ypos += 15;
            setSlot(29315, 8, ypos, 12, jw);
            ypos += 15;
            setSlot(29316, 8, ypos, 13, jw);
            ypos += 15;
            setSlot(29317, 8, ypos, 14, jw);
            ypos += 15;
            setSlot(29318, 8, ypos, 15, jw);
            ypos += 15;
            setSlot(29319, 8, ypos, 16, jw);
            ypos += 15;
            setSlot(29320, 8, ypos, 17, jw);
            ypos += 15;
            setSlot(29321, 8, ypos, 18, jw);
            ypos += 15;
            setSlot(29322, 8, ypos, 19, jw);
            ypos += 15;
            setSlot(29323, 8, ypos, 20, jw);
            ypos += 15;
            setSlot(29324, 8, ypos, 21, jw);
            ypos += 15;
            setSlot(29325, 8, ypos, 22, jw);
            ypos += 15;
            setSlot(29326, 8, ypos, 23, jw);
            ypos += 15;
            setSlot(29327, 8, ypos, 24, jw);
            ypos += 15;
            setSlot(29328, 8, ypos, 25, jw);
            ypos += 15;
            setSlot(29329, 8, ypos, 26, jw);
            ypos += 15;
            setSlot(29330, 8, ypos, 27, jw);
            ypos += 15;
            setSlot(29331, 8, ypos, 28, jw);
            ypos += 15;
            // Each button below is created after the setSlot calls above have already referenced
            // its id.
            defineTabButton(29295, StringTable.instance.get(13839), StringTable.instance.get(13860), sprites, 0, 65280, false, true, 150);
            defineTabButton(29287, StringTable.instance.get(13878), StringTable.instance.get(13860), sprites, 0, 16750623, false, true, 150);
            defineTabButton(29305, StringTable.instance.get(13889), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29306, StringTable.instance.get(13913), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29307, StringTable.instance.get(13930), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29308, StringTable.instance.get(13958), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29309, StringTable.instance.get(13978), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29310, StringTable.instance.get(13998), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29311, StringTable.instance.get(14025), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29312, StringTable.instance.get(14040), StringTable.instance.get(13860), sprites, 0, 16750623, false, true, 150);
            defineTabButton(29313, StringTable.instance.get(14053), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29314, StringTable.instance.get(14078), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29315, StringTable.instance.get(14096), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29316, StringTable.instance.get(14125), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29317, StringTable.instance.get(14146), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29318, StringTable.instance.get(14167), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29319, StringTable.instance.get(14195), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29320, StringTable.instance.get(14211), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29321, StringTable.instance.get(14236), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29322, StringTable.instance.get(14265), StringTable.instance.get(13860), sprites, 0, 16750623, false, true, 150);
            defineTabButton(29323, StringTable.instance.get(14276), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29324, StringTable.instance.get(14302), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29325, StringTable.instance.get(14320), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29326, StringTable.instance.get(14349), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29327, StringTable.instance.get(14370), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29328, StringTable.instance.get(14391), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29329, StringTable.instance.get(14419), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29330, StringTable.instance.get(14435), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
            defineTabButton(29331, StringTable.instance.get(14460), StringTable.instance.get(13860), sprites, 0, 16711680, false, true, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void createEntry(int id, int spriteId, String spriteName, String tooltip) {
        Widget widget = registry[id] = new Widget();
        widget.uid = id;
        widget.code = id;
        widget.kind = 5;
        widget.alignment = 1;
        widget.animation = 0;
        widget.flags = 0;
        widget.height2 = 52;
        widget.glyph = loadSprite(spriteId, spriteName);
        widget.downFrame = loadSprite(spriteId, spriteName);
        widget.width = widget.glyph.width;
        // Width is taken from glyph and height from downFrame. Both are loaded with the same id
        // and name.
        widget.height = widget.downFrame.height;
        widget.description = tooltip;
    }

    /**
     * Returns the sprite for this id and name from the cache, or loads and caches it. Returns null
     * when loading throws.
     */
    private static Sprite getCachedRecord(int id, String method) {
        // cache key: name hash shifted left by 8 plus the sprite id
        long key = (TextUtil.nameToLong(method) << 8) + (long) id;
        Sprite sprite = (Sprite) cache.get(key);
        if (sprite != null) {
            return sprite;
        } else {
            try {
                sprite = new Sprite((new StringBuilder(StringTable.instance.get(12553))).append(id).append(method)
                        .toString());
                // put takes the value first and the key second.
                cache.put(sprite, key);
                return sprite;
            } catch (Exception ex) {
                // A failed load is not cached, so the next request for the same key tries the path
                // again. Until one succeeds, callers get null for glyph or downFrame.
                return null;
            }
        }
    }

    /**
     * Every container starts at 512 by 334, and callers overwrite width and height where they need
     * another size.
     */
    public static final Widget createDefaultEntry(int id) {
        Widget widget = registry[id] = new Widget();
        widget.uid = id;
        widget.code = id;
        widget.width = 512;
        widget.height = 334;
        return widget;
    }

    public static final void createTextEntry(int id, String text, GameFont[] sprites, int sprite, int color, boolean next) {
        Widget widget = registry[id] = new Widget();
        if (next) {
            widget.centered = true;
        }
        widget.fixed = true;
        // sprites[sprite] throws if sprite is outside the array. This factory sets uid only, so
        // code stays 0.
        widget.source = sprites[sprite];
        widget.name2 = text;
        widget.color = color;
        widget.uid = id;
        widget.kind = 4;
    }

    public static final void setSource(int id, GameFont[] sprites, int sprite) {
        // registry[id] must already exist, or this throws NullPointerException.
        registry[id].source = sprites[sprite];
    }

    public static final void createPairEntry(int id, int sprite1, int sprite2, String jr) {
        Widget widget = registry[id] = new Widget();
        widget.glyph = loadCachedSprite(sprite1, archive, jr);
        widget.downFrame = loadCachedSprite(sprite2, archive, jr);
        widget.code = id;
        widget.uid = id;
        widget.kind = 5;
    }

    public static final void setPrimary(int id, int sprite) {
        // glyph becomes null if the sprite fails to load.
        registry[id].glyph = getCachedRecord(sprite, "");
    }

    public static final void createSpriteEntry(int id, int mainSprite, int hoverSprite, int width, int height, String text) {
        Widget widget = registry[id] = new Widget();
        widget.glyph = getCachedRecord(mainSprite, "");
        // When both ids match, the down frame is loaded from the same id with the suffix from
        // table entry 2297, so it gets its own cache key.
        if (hoverSprite == mainSprite) {
            widget.downFrame = getCachedRecord(mainSprite, StringTable.instance.get(2297));
        } else {
            widget.downFrame = getCachedRecord(hoverSprite, "");
        }
        widget.description = text;
        widget.animation = 0;
        widget.alignment = 1;
        widget.width = width;
        widget.height2 = 52;
        widget.code = id;
        widget.uid = id;
        widget.kind = 5;
        widget.height = height;
    }

    public static final void createAnimatedEntry(int id, int mainSprite, int hoverSprite, int width, int height, String text) {
        // Starts from the 512 by 334 default, then replaces width and height with the arguments
        // further down.
        Widget widget = createDefaultEntry(id);
        widget.glyph = getCachedRecord(mainSprite, "");
        widget.downFrame = getCachedRecord(mainSprite, StringTable.instance.get(2297));
        widget.values = new int[1];
        widget.values[0] = 1;
        widget.counts = new int[1];
        widget.counts[0] = 1;
        widget.clipRects = new int[1][3];
        widget.clipRects[0][0] = 5;
        // hoverSprite is stored only here. downFrame always comes from mainSprite in this factory.
        widget.clipRects[0][1] = hoverSprite;
        widget.clipRects[0][2] = 0;
        widget.alignment = 4;
        widget.width = width;
        widget.height2 = -1;
        widget.code = id;
        widget.uid = id;
        widget.kind = 5;
        widget.height = height;
        widget.description = text;
    }

    public static final void createBlankEntry(int id) {
        // uid, code and every other field keep their defaults, so uid and code stay 0.
        registry[id] = new Widget();
    }

    /**
     * Builds container 24959 with 46 child slots, then resizes two entries that already exist.
     */
    public static final void buildItemList(GameFont[] sprites) {
        Widget jlist = createDefinition(24959);
        // 46 slots, indices 0 to 45. The calls below fill each index once but not in order; 43 to
        // 45, for instance, are set early.
        allocateSlots(46, jlist);
        initItemDefinition(5293, 0, StringTable.instance.get(12788));
        setSlot(5293, 13, 1, 0, jlist);
        defineSizedButton(5384, 3, 0, 5380, 1, StringTable.instance.get(12788), 25, 25, StringTable.instance.get(12809));
        defineSlotText(5380, 2, StringTable.instance.get(12788), 25, 25, 5379);
        setSlot(5384, 472, 8, 3, jlist);
        setSlot(5380, 472, 8, 4, jlist);
        setupSprite(24049, StringTable.instance.get(12822), sprites, 1, 16750623, true, true);
        setSlot(24049, 125, 307, 43, jlist);
        setSlot(8131, 89, 298, 5, jlist);
        // Slots 6, 8, 11, 12 and 13 hold id 0 at 9000, 9000, far beyond the 512 by 334 default
        // size, so every allocated index is still assigned.
        setSlot(0, 9000, 9000, 6, jlist);
        setupSprite(24047, StringTable.instance.get(12829), sprites, 1, 16750623, true, true);
        setSlot(24047, 54, 307, 44, jlist);
        setSlot(8130, 19, 298, 7, jlist);
        setSlot(0, 9000, 9000, 8, jlist);
        setSlot(5387, 212, 298, 9, jlist);
        setSlot(5386, 282, 298, 10, jlist);
        setSlot(0, 9000, 9000, 11, jlist);
        setupSprite(24055, StringTable.instance.get(12834), sprites, 1, 16750623, true, true);
        setSlot(24055, 316, 307, 45, jlist);
        defineLinkedWidget(22012, 5, 22013, 17, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12839), 22014, 18, StringTable.instance.get(12846),
                22015, StringTable.instance.get(12856), 0, 20);
        setSlot(0, 9000, 9000, 12, jlist);
        setSlot(0, 9000, 9000, 13, jlist);
        defineLinkedWidget(22016, 5, 22017, 19, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12891), 23018, 20, StringTable.instance.get(12846),
                23019, StringTable.instance.get(12909), 0, 20);
        setSlot(22016, 423, 290, 14, jlist);
        setSlot(22017, 423, 290, 15, jlist);
        defineLinkedWidget(23020, 5, 23021, 21, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12957), 23022, 22, StringTable.instance.get(12846),
                23023, StringTable.instance.get(12976), 0, 20);
        setSlot(23020, 459, 290, 16, jlist);
        setSlot(23021, 459, 290, 17, jlist);
        setSlot(5383, 195, 11, 1, jlist);
        setSlot(5385, 27, 78, 2, jlist);
        setupSprite(24046, "Item", sprites, 1, 16750623, true, true);
        setSlot(24046, 248, 307, 42, jlist);
        createEntry(24004, 1, StringTable.instance.get(13018), StringTable.instance.get(13041));
        setSlot(24004, 387, 290, 41, jlist);
        createEntry(22024, 0, StringTable.instance.get(13063), StringTable.instance.get(13083));
        setSlot(22024, 57, 36, 18, jlist);
        createEntry(22025, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22025, 97, 37, 19, jlist);
        createEntry(22026, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22026, 137, 37, 20, jlist);
        createEntry(22027, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22027, 177, 37, 21, jlist);
        createEntry(22028, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22028, 217, 37, 22, jlist);
        createEntry(22029, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22029, 257, 37, 23, jlist);
        createEntry(22030, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22030, 297, 37, 24, jlist);
        createEntry(22031, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22031, 337, 37, 25, jlist);
        createEntry(22032, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22032, 377, 37, 26, jlist);
        setupSprite(22033, StringTable.instance.get(13106), sprites, 0, 16750623, true, true);
        setSlot(22033, 30, 7, 27, jlist);
        setupSprite(22034, StringTable.instance.get(13110), sprites, 0, 16750623, true, true);
        setSlot(22034, 30, 19, 28, jlist);
        initEntry(22035, Boolean.valueOf(false));
        setSlot(22035, 102, 40, 29, jlist);
        initEntry(22036, Boolean.valueOf(false));
        setSlot(22036, 142, 40, 30, jlist);
        initEntry(22037, Boolean.valueOf(false));
        setSlot(22037, 182, 40, 31, jlist);
        initEntry(22038, Boolean.valueOf(false));
        setSlot(22038, 222, 40, 32, jlist);
        initEntry(22039, Boolean.valueOf(false));
        setSlot(22039, 262, 40, 33, jlist);
        initEntry(22040, Boolean.valueOf(false));
        setSlot(22040, 302, 40, 34, jlist);
        initEntry(22041, Boolean.valueOf(false));
        setSlot(22041, 342, 40, 35, jlist);
        initEntry(22042, Boolean.valueOf(false));
        setSlot(22042, 382, 40, 36, jlist);
        setupCheckbox(27000, StringTable.instance.get(1852), 16750623, false, true, 52, sprites, 1);
        setupCheckbox(27001, StringTable.instance.get(1852), 16750623, false, true, 52, sprites, 1);
        setupCheckbox(27002, StringTable.instance.get(1852), 16750623, false, true, 52, sprites, 1);
        setupSprite(22043, StringTable.instance.get(13114), sprites, 0, 16750623, true, true);
        setSlot(22043, 30, 10, 37, jlist);
        initItemDefinition(22044, 24, StringTable.instance.get(12788));
        setSlot(22044, 463, 42, 38, jlist);
        setupSprite(22045, StringTable.instance.get(13117), sprites, 1, 16750623, true, true);
        setSlot(22045, 283, 290, 39, jlist);
        setupSprite(22046, StringTable.instance.get(13130), sprites, 1, 16750623, true, true);
        setSlot(22046, 102, 290, 40, jlist);
        // 5385 and 5382 are not created in this method and must already be in the registry, or
        // these writes throw NullPointerException. They run after setSlot and replace those
        // entries' earlier sizes.
        Widget list = registry[5385];
        list.height = 206;
        list.width = 452;
        Widget text = registry[5382];
        text.width = 8;
        text.offsetX = 17;
        text.height = 35;
    }
}
