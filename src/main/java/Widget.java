public final class Widget {

    public boolean visible = true;
    public boolean draggable;
    public static int[] offsetTable = {
        4041, 4077, 4113, 4047, 4083, 4119, 4053, 4089, 4125,
        4059, 4095, 4131, 4065, 4101, 4137, 4071, 4107, 4143,
        4154, 12168, 13918};
    public Font image;
    public int textLength;
    public String text;
    public static Archive archive;
    public boolean enabled;
    public Font glyph;
    public int pitch;
    public Font[] frames;
    public static Widget registry[];
    public int[] values;
    public int animation;
    public int[] offsets;
    public int fillColor;
    public int alignment;
    public String description;
    public int clipMask;
    public int width;
    public String tooltip;
    public String action;
    public boolean centered;
    public int depth;
    public String optionNames[];
    public int[][] clipRects;
    public boolean hasTextures;
    public String actionText;
    public int height2;
    public int offsetX;
    public int color;
    public int actionCode;
    public int childId;
    public boolean hasOutline;
    public int code;
    public int cost;
    private static LruCache cache;
    public int padding;
    public int[] childIds;
    public int[] sizes;
    public boolean hasIcon;
    public Asset source;
    public int count;
    public int height3;
    public int[] counts;
    public int slot;
    public int[] counts2;
    public String name;
    public boolean hasBorder;
    public int uid;
    public int[] xs;
    public int[] ys;
    public byte flags;
    private int leftIconFlag;
    private int leftIconId;
    public int selectedIndex;
    public int hoverIndex;
    public boolean hasShadow;
    public Font downFrame;
    public int scrollLimit;
    public int kind;
    public int maxHeight;
    private static final LruCache overlayCache;
    public int maxWidth;
    public boolean header;
    public int height;
    public boolean fixed;
    public int scrollOffset;
    public int scrollRange;
    public int columns;
    public int[] childOffsets;

    /**
     * Exchanges both coordinates of cells a and b so each x stays paired with its y. It needs xs
     * and ys allocated, which happens only for kinds 2 and 7 and the builders below.
     */
    public final void swap(int a, int b) {
        int tmpY = ys[a];
        ys[a] = ys[b];
        ys[b] = tmpY;
        int tmpX = xs[a];
        xs[a] = xs[b];
        xs[b] = tmpX;
    }

    static {
        // The overlay cache holds 30 entries and is created once per class load, never by load.
        overlayCache = new LruCache(30);
    }

    public static final void load(Archive archive, Asset assets[], Archive spriteArchive) {

        // A fresh cache is made on every load.
        cache = new LruCache(50000);
        ByteBuffer buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(11498)));
        int menu = -1;

        // This leading short is read and dropped. It must still be consumed, or every later field
        // would be misaligned.
        buffer.readUnsignedShort();
        // Ids are read as unsigned shorts, so any id of 61000 or more in the file throws here. A
        // repeated id replaces the earlier widget.
        registry = new Widget[61000];
        // Fields are read strictly in the order set by kind and alignment. Adding, removing or
        // reordering any read shifts every following widget. Kinds 1 and 4 pass through several of
        // the blocks below, in this order.
        while (buffer.position < buffer.payload.length) {
            int id = buffer.readUnsignedShort();
            // 65535 introduces a new group id, followed by the widget id
            if (id == 65535) {
                menu = buffer.readUnsignedShort();
                id = buffer.readUnsignedShort();
            }

            Widget widget = registry[id] = new Widget();
            widget.uid = id;
            // Every widget takes the group id from the last 65535 marker. Widgets before the first
            // marker get -1.
            widget.code = menu;
            widget.kind = buffer.readUnsignedByte();
            widget.alignment = buffer.readUnsignedByte();
            widget.animation = buffer.readUnsignedShort();
            widget.width = buffer.readUnsignedShort();
            widget.height = buffer.readUnsignedShort();
            // The cast keeps only the low 8 bits, so file values 128 to 255 come back negative.
            widget.flags = (byte) buffer.readUnsignedByte();
            widget.height2 = buffer.readUnsignedByte();
            if (widget.height2 != 0) {
                // The two-byte field is biased by one: a first byte of 0 means absent and stores
                // -1, otherwise the value is ((first - 1) << 8) + second. Shift binds looser than
                // minus, so bytes 3, 10 give (2 << 8) + 10 = 522.
                widget.height2 = (widget.height2 - 1 << 8) + buffer.readUnsignedByte();
            } else {
                widget.height2 = -1;
            }
            int count = buffer.readUnsignedByte();
            if (count > 0) {
                widget.counts = new int[count];
                widget.values = new int[count];
                for (int i = 0; i < count; i++) {
                    widget.counts[i] = buffer.readUnsignedByte();
                    widget.values[i] = buffer.readUnsignedShort();
                }
            }
            count = buffer.readUnsignedByte();
            if (count > 0) {
                widget.clipRects = new int[count][];
                for (int i = 0; i < count; i++) {
                    int length = buffer.readUnsignedShort();
                    widget.clipRects[i] = new int[length];
                    for (int j = 0; j < length; j++) {
                        widget.clipRects[i][j] = buffer.readUnsignedShort();
                    }
                }
            }
            if (widget.kind == 0) {
                widget.enabled = false;
                widget.scrollLimit = buffer.readUnsignedShort();
                widget.header = buffer.readUnsignedByte() == 1;
                int childCount = buffer.readUnsignedShort();
                widget.childIds = new int[childCount];
                widget.sizes = new int[childCount];
                widget.childOffsets = new int[childCount];
                for (int i = 0; i < childCount; i++) {
                    widget.childIds[i] = buffer.readUnsignedShort();
                    widget.sizes[i] = buffer.readSignedShort();
                    widget.childOffsets[i] = buffer.readSignedShort();
                }
            }
            if (widget.kind == 1) {
                // Kind 1 discards these three bytes. It then goes on to read the centered, source,
                // fixed and color fields below.
                buffer.readUnsignedShort();
                buffer.readUnsignedByte();
            }
            if (widget.kind == 2) {
                // Kinds 2 and 7 hold one x and one y per grid cell, width * height entries.
                widget.ys = new int[widget.width * widget.height];
                widget.xs = new int[widget.width * widget.height];
                widget.hasShadow = buffer.readUnsignedByte() == 1;
                widget.hasBorder = buffer.readUnsignedByte() == 1;
                widget.hasIcon = buffer.readUnsignedByte() == 1;
                widget.hasOutline = buffer.readUnsignedByte() == 1;
                widget.offsetX = buffer.readUnsignedByte();
                widget.height3 = buffer.readUnsignedByte();
                // There are always 20 slots. Slots marked absent keep offset 0, count 0 and a null
                // frame.
                widget.offsets = new int[20];
                widget.counts2 = new int[20];
                widget.frames = new Font[20];
                for (int i = 0; i < 20; i++) {
                    int present = buffer.readUnsignedByte();
                    if (present == 1) {
                        widget.offsets[i] = buffer.readSignedShort();
                        widget.counts2[i] = buffer.readSignedShort();
                        String spriteName = buffer.readString();
                        if (spriteArchive != null && spriteName.length() > 0) {
                            // The name must hold the separator and end in digits after its last
                            // occurrence. The suffix becomes the sprite index and the prefix the
                            // archive name. A name without either throws.
                            int separator = spriteName.lastIndexOf(StringTable.instance.get(1914));
                            widget.frames[i] = getCachedSprite(Integer.parseInt(spriteName.substring(separator + 1)), spriteArchive, spriteName.substring(0, separator));
                        }
                    }
                }
                widget.optionNames = new String[5];
                for (int i = 0; i < 5; i++) {
                    widget.optionNames[i] = buffer.readString();
                    // Empty option strings become null, so callers test for null rather than for
                    // an empty string.
                    if (widget.optionNames[i].length() == 0) {
                        widget.optionNames[i] = null;
                    }
                    // These overrides run on every pass, after that pass's read. A forced entry
                    // overwritten when its own index is read is set again on the next pass. Index
                    // 4 is read on the last pass, so its override comes after its read.
                    if (widget.code == 1644) {
                        widget.optionNames[2] = StringTable.instance.get(11503);
                    }
                    if (widget.code == 3824) {
                        widget.optionNames[4] = StringTable.instance.get(11511);
                    }
                }
            }
            if (widget.kind == 3) {
                widget.hasTextures = buffer.readUnsignedByte() == 1;
            }
            if (widget.kind == 4 || widget.kind == 1) {
                widget.centered = buffer.readUnsignedByte() == 1;
                int assetIndex = buffer.readUnsignedByte();
                // The index byte is consumed even without assets so the stream stays aligned. The
                // source then stays null.
                if (assets != null) {
                    widget.source = assets[assetIndex];
                }
                widget.fixed = buffer.readUnsignedByte() == 1;
            }
            if (widget.kind == 4) {
                // replaceAll treats the table string as a regular expression. In the substitute
                // text, '$' and '\' are special.
                widget.name = buffer.readString().replaceAll(StringTable.instance.get(11519), new StringBuilder().append(Client.textSubstitute).toString());
                widget.actionText = buffer.readString();
            }
            if (widget.kind == 1 || widget.kind == 3 || widget.kind == 4) {
                widget.color = buffer.readInt();
            }
            if (widget.kind == 3 || widget.kind == 4) {
                widget.clipMask = buffer.readInt();
                widget.fillColor = buffer.readInt();
                widget.padding = buffer.readInt();
            }
            if (widget.kind == 5) {
                widget.enabled = false;
                String spriteName = buffer.readString();
                if (spriteArchive != null && spriteName.length() > 0) {
                    int separator = spriteName.lastIndexOf(StringTable.instance.get(1914));
                    widget.glyph = getCachedSprite(Integer.parseInt(spriteName.substring(separator + 1)), spriteArchive, spriteName.substring(0, separator));
                }
                spriteName = buffer.readString();
                if (spriteArchive != null && spriteName.length() > 0) {
                    int separator = spriteName.lastIndexOf(StringTable.instance.get(1914));
                    widget.downFrame = getCachedSprite(Integer.parseInt(spriteName.substring(separator + 1)), spriteArchive, spriteName.substring(0, separator));
                }
            }
            if (widget.kind == 6) {
                int value = buffer.readUnsignedByte();
                if (value != 0) {
                    widget.actionCode = 1;
                    // Same biased encoding as height2. The second byte is read only when the first
                    // is nonzero, so an absent value takes a single byte.
                    widget.childId = (value - 1 << 8) + buffer.readUnsignedByte();
                }
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    // leftIconFlag is set only when an id follows. Otherwise both fields keep
                    // their zero defaults.
                    widget.leftIconFlag = 1;
                    widget.leftIconId = (value - 1 << 8) + buffer.readUnsignedByte();
                }
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    widget.selectedIndex = (value - 1 << 8) + buffer.readUnsignedByte();
                } else {
                    // Unlike actionCode and leftIconFlag, an absent index here is stored as -1 and
                    // not left at 0.
                    widget.selectedIndex = -1;
                }
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    widget.hoverIndex = (value - 1 << 8) + buffer.readUnsignedByte();
                } else {
                    widget.hoverIndex = -1;
                }
                widget.scrollOffset = buffer.readUnsignedShort();
                widget.scrollRange = buffer.readUnsignedShort();
                widget.columns = buffer.readUnsignedShort();
            }
            if (widget.kind == 7) {
                widget.ys = new int[widget.width * widget.height];
                widget.xs = new int[widget.width * widget.height];
                widget.centered = buffer.readUnsignedByte() == 1;
                int assetIndex = buffer.readUnsignedByte();
                if (assets != null) {
                    widget.source = assets[assetIndex];
                }
                widget.fixed = buffer.readUnsignedByte() == 1;
                widget.color = buffer.readInt();
                widget.offsetX = buffer.readSignedShort();
                widget.height3 = buffer.readSignedShort();
                widget.hasBorder = buffer.readUnsignedByte() == 1;
                widget.optionNames = new String[5];
                for (int i = 0; i < 5; i++) {
                    widget.optionNames[i] = buffer.readString();
                    if (widget.optionNames[i].length() == 0) {
                        widget.optionNames[i] = null;
                    }
                }
            }
            // This block is keyed on alignment as well as kind, so non-kind-2 widgets with
            // alignment 2 also carry these three fields.
            if (widget.alignment == 2 || widget.kind == 2) {
                widget.action = buffer.readString();
                widget.description = buffer.readString();
                widget.cost = buffer.readUnsignedShort();
            }
            if (widget.kind == 8) {
                widget.name = buffer.readString();
            }
            if (widget.alignment == 1 || widget.alignment == 4 || widget.alignment == 5 || widget.alignment == 6) {
                widget.tooltip = buffer.readString();
                // An empty tooltip falls back to a per-alignment default. Alignments 4 and 5 share
                // the same default text.
                if (widget.tooltip.length() == 0) {
                    if (widget.alignment == 1) {
                        widget.tooltip = StringTable.instance.get(11529);
                    }
                    if (widget.alignment == 4) {
                        widget.tooltip = StringTable.instance.get(11532);
                    }
                    if (widget.alignment == 5) {
                        widget.tooltip = StringTable.instance.get(11532);
                    }
                    if (widget.alignment == 6) {
                        widget.tooltip = StringTable.instance.get(11539);
                    }
                }
            }
        }

        Widget.archive = archive;
        // The hand-built definitions run after the file is parsed. They replace or patch file
        // entries with the same ids, and later steps can overwrite earlier ones. Reordering these
        // calls changes the final registry.
        initTextures(assets);
        registerBase();
        loadInterfaceDefs(assets);
        initNavigation();
        initOptions(assets);
        initSettings(assets);
        registerAll(assets);
        initLayouts(assets);
        initTabs(assets);
        initDialogs(assets);
        initMenus(assets);
        initSideScreen(assets);
        initBanks(assets);
        buildInventoryPanel(assets);
        initDefaults(assets);
        initEquipment(assets);
        initStatus(assets);
        initPrayers(assets);
        buildInventoryTable(assets);
        buildPlayerTable(assets);
        loadSmallInterface(assets);
        loadMainInterface(assets);
        loadSecondaryInterface(assets);
        loadTabInterface(assets);
        buildItemList(assets);

        initStatGrid(assets);
        buildAllTables(assets);
        initEquipGrid(assets);

        initChat(assets);
        initTooltips(assets);
        initMainScreen(assets);
        initSkills(assets);
        // The sprite cache exists only for the length of load. It is created at the start and
        // released here.
        cache = null;

    }

    /**
     * Builds a kind 2 grid of 5 x 5 cells. The coordinate arrays hold 30 entries, more than the 25
     * cells.
     */
    public static final void createListDefinition(int id) {
        Widget widget = registry[id] = new Widget();
        widget.optionNames = new String[10];
        widget.offsets = new int[20];
        widget.ys = new int[30];
        widget.xs = new int[30];
        widget.counts2 = new int[20];
        widget.childIds = new int[0];
        widget.sizes = new int[0];
        widget.childOffsets = new int[0];
        widget.centered = true;
        widget.hasTextures = false;
        widget.hasOutline = false;
        widget.hasIcon = false;
        widget.hasBorder = false;
        widget.hasShadow = true;
        widget.fixed = false;
        widget.offsetX = 57;
        widget.height3 = 28;
        widget.height = 5;
        widget.width = 5;
        widget.code = 26099;
        widget.uid = 4393;
        widget.kind = 2;
    }

    /**
     * Builds an empty hidden kind 13 grid of 4 x 7 cells. The coordinate arrays hold 30 entries
     * for its 28 cells.
     */
    public static final void initEntry(int id, Boolean b) {
        Widget widget = registry[id] = new Widget();
        widget.optionNames = new String[5];
        widget.offsets = new int[20];
        widget.ys = new int[30];
        widget.xs = new int[30];
        widget.counts2 = new int[20];
        widget.childIds = new int[0];
        widget.sizes = new int[0];
        widget.childOffsets = new int[0];
        widget.visible = false;
        widget.offsetX = 10;
        widget.height3 = 0;
        widget.height = 7;
        widget.width = 4;
        widget.code = 28500;
        widget.uid = id;
        widget.kind = 13;
    }


    public static final void initSkills(Asset assets[]) {
        Widget widget = createDefinition(28500);
        setupSprite(28501, StringTable.instance.get(11548), assets, 2, 16750848, true, true);
        createEntry(28502, 0, StringTable.instance.get(11560), StringTable.instance.get(3624));

        initItemDefinition(28503, 1, StringTable.instance.get(11560));

        // There are 3 fixed slots plus a 4 x 7 grid of 28 entries, 31 in all. Entry id 28504 + n
        // goes to slot 3 + n.
        widget.allocateSlots(31);


        widget.setSlot(0, 28501, 98, 3);
        widget.setSlot(1, 28502, 166, 0);
        widget.setSlot(2, 28503, 8, 22);
        // Columns sit at x = 20, 58, 96, 134 (step 38). Rows start at y = 28 and step 31, so the
        // seventh row is at 214.
        int x = 20;
        int y = 28;
        initEntry(28504, false);
        addChild(28504, x, y, 3, widget);
        x += 38;
        initEntry(28505, false);
        addChild(28505, x, y, 4, widget);
        x += 38;
        initEntry(28506, false);
        addChild(28506, x, y, 5, widget);
        x += 38;
        initEntry(28507, false);
        addChild(28507, x, y, 6, widget);

        y += 31;
        x = 20;
        initEntry(28508, false);
        addChild(28508, x, y, 7, widget);
        x += 38;
        initEntry(28509, false);
        addChild(28509, x, y, 8, widget);
        x += 38;
        initEntry(28510, false);
        addChild(28510, x, y, 9, widget);
        x += 38;
        initEntry(28511, false);
        addChild(28511, x, y, 10, widget);

        y += 31;
        x = 20;
        initEntry(28512, false);
        addChild(28512, x, y, 11, widget);
        x += 38;
        initEntry(28513, false);
        addChild(28513, x, y, 12, widget);
        x += 38;
        initEntry(28514, false);
        addChild(28514, x, y, 13, widget);
        x += 38;
        initEntry(28515, false);
        addChild(28515, x, y, 14, widget);

        y += 31;
        x = 20;
        initEntry(28516, false);
        addChild(28516, x, y, 15, widget);
        x += 38;
        initEntry(28517, false);
        addChild(28517, x, y, 16, widget);
        x += 38;
        initEntry(28518, false);
        addChild(28518, x, y, 17, widget);
        x += 38;
        initEntry(28519, false);
        addChild(28519, x, y, 18, widget);

        y += 31;
        x = 20;
        initEntry(28520, false);
        addChild(28520, x, y, 19, widget);
        x += 38;
        initEntry(28521, false);
        addChild(28521, x, y, 20, widget);
        x += 38;
        initEntry(28522, false);
        addChild(28522, x, y, 21, widget);
        x += 38;
        initEntry(28523, false);
        addChild(28523, x, y, 22, widget);

        y += 31;
        x = 20;
        initEntry(28524, false);
        addChild(28524, x, y, 23, widget);
        x += 38;
        initEntry(28525, false);
        addChild(28525, x, y, 24, widget);
        x += 38;
        initEntry(28526, false);
        addChild(28526, x, y, 25, widget);
        x += 38;
        initEntry(28527, false);
        addChild(28527, x, y, 26, widget);

        y += 31;
        x = 20;
        initEntry(28528, false);
        addChild(28528, x, y, 27, widget);
        x += 38;
        initEntry(28529, false);
        addChild(28529, x, y, 28, widget);
        x += 38;
        initEntry(28530, false);
        addChild(28530, x, y, 29, widget);
        x += 38;
        initEntry(28531, false);
        addChild(28531, x, y, 30, widget);


    }

    public static final void initTooltips(Asset assets[]) {
        Widget widget = createDefinition(28000);
        setupSprite(28001, StringTable.instance.get(11775), assets, 2, 16750848, true, true);
        createEntry(28002, 0, StringTable.instance.get(11560), StringTable.instance.get(3624));

        initItemDefinition(28003, 1, StringTable.instance.get(11560));

        // Slots 0 to 3. Slot 1 is filled through addChild rather than setSlot.
        widget.allocateSlots(4);


        widget.setSlot(0, 28001, 98, 3);
        addChild(3213, 5, 20, 1, widget);
        widget.setSlot(2, 28002, 166, 0);
        widget.setSlot(3, 28003, 8, 22);

        // Widgets 3213 and 3214 must already be in the registry, or these lines throw.
        Widget container = registry[3213];
        container.height = 334;
        container.width = 512;

        Widget entry = registry[3214];
        entry.width = 4;
        entry.offsetX = 10;
        entry.height = 7;
    }

    public static final void initChat(Asset assets[]) {
        Widget widget = createDefinition(27300);

        setupHiddenModel(27301, 983);
        setupHiddenModel(27302, 982);
        defineImageWidget(27303, 984, -1, 1, 876);
        initItemSlot(27304, 990);

        setupSprite(27305, StringTable.instance.get(11786), assets, 0, 0xFFFF00, true, true);
        setupSprite(27306, StringTable.instance.get(11790), assets, 0, 0xFFFF00, true, true);
        setupSprite(27307, StringTable.instance.get(11798), assets, 1, 0xFFFFFF, true, true);
        setupSprite(27308, StringTable.instance.get(11803), assets, 0, 0xFFFF00, true, true);
        setupSprite(27309, StringTable.instance.get(11817), assets, 0, 0xFFFF00, true, true);
        setupSprite(27310, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupSprite(27311, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupSprite(27312, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupSprite(27313, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupSprite(27314, StringTable.instance.get(11833), assets, 0, 0xFFFF00, true, true);
        setupSprite(27315, StringTable.instance.get(11840), assets, 0, 0xFFFF00, true, true);

        defineImageWidget(27316, -1, 985, 1, 877);
        defineImageWidget(27317, -1, 986, 1, 878);
        defineImageWidget(27318, -1, 987, 1, 879);
        defineImageWidget(27319, -1, 988, 1, 880);
        defineImageWidget(27320, -1, 989, 1, 881);

        // Slots 0 to 20. Slot 20 reuses widget 197, which must already exist.
        widget.allocateSlots(21);


        widget.setSlot(0, 27301, 319, 8);
        widget.setSlot(1, 27302, 339, 56);
        widget.setSlot(2, 27303, 345, 18);
        widget.setSlot(3, 27304, 348, 73);
        widget.setSlot(4, 27305, 358, 41);
        widget.setSlot(5, 27306, 455, 12);
        widget.setSlot(6, 27307, 456, 25);
        widget.setSlot(7, 27308, 457, 41);
        widget.setSlot(8, 27309, 460, 59);
        widget.setSlot(9, 27310, 438, 72);
        widget.setSlot(10, 27311, 481, 72);
        widget.setSlot(11, 27312, 438, 85);
        widget.setSlot(12, 27313, 481, 85);
        widget.setSlot(13, 27314, 393, 72);
        widget.setSlot(14, 27315, 394, 85);
        // The five image widgets share the position of slot 2 (345, 18), so they draw over 27303.
        widget.setSlot(15, 27316, 345, 18);
        widget.setSlot(16, 27317, 345, 18);
        widget.setSlot(17, 27318, 345, 18);
        widget.setSlot(18, 27319, 345, 18);
        widget.setSlot(19, 27320, 345, 18);
        widget.setSlot(20, 197, 2, 2);

    }

    public static final void initEquipment(Asset assets[]) {
        Widget widget = createBlankDefinition(16128);

        setupSprite(16129, StringTable.instance.get(14888), assets, 2, 0xFF981F, true, true);
        setupSprite(16130, StringTable.instance.get(14905), assets, 1, 8827908, true, true);
        setupSprite(16131, StringTable.instance.get(14913), assets, 1, 8827908, true, true);
        setupSprite(16132, StringTable.instance.get(14920), assets, 1, 8827908, true, true);
        setupSprite(16133, StringTable.instance.get(14927), assets, 1, 8827908, true, true);
        setupSprite(16134, StringTable.instance.get(14934), assets, 1, 8827908, true, true);
        setupSprite(16135, StringTable.instance.get(14942), assets, 1, 8827908, true, true);
        setupSprite(16136, StringTable.instance.get(14949), assets, 2, 0xFF981F, true, true);
        setupSprite(16137, StringTable.instance.get(9953), assets, 1, 8827908, true, true);

        widget.allocateSlots(9);


        widget.setSlot(0, 16129, 452, 220);
        // Six text rows step down by 15 pixels, from y 240 to 315.
        widget.setSlot(1, 16130, 460, 240);
        widget.setSlot(2, 16131, 460, 255);
        widget.setSlot(3, 16132, 460, 270);
        widget.setSlot(4, 16133, 460, 285);
        widget.setSlot(5, 16134, 460, 300);
        widget.setSlot(6, 16135, 460, 315);
        widget.setSlot(7, 16136, 30, 318);
        widget.setSlot(8, 16137, 68, 318);
    }

    public static final void createTextDefinition(int i, int j) {


        Widget widget = registry[i] = new Widget();
        widget.uid = i;
        widget.code = i;
        widget.kind = 5;
        widget.alignment = 0;
        widget.animation = 0;
        widget.width = 26;
        widget.height = 34;
        widget.flags = 0;
        widget.height2 = 0;
        // Glyph and downFrame load the same sprite, so both states look alike.
        widget.glyph = loadSprite(j, StringTable.instance.get(20478));
        widget.downFrame = loadSprite(j, StringTable.instance.get(20478));

    }
}
