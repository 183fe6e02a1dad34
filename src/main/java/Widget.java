/**
 * Decodes interface component definitions from an archive file into the static registry array,
 * indexed by component id, and then builds or patches many more components directly in code. load
 * drives the whole process: it creates the sprite cache, decodes every record in the file, stores
 * the archive, and then calls a fixed chain of builder methods. Later writes at the same id
 * replace earlier ones, so the order of that chain decides which version of a widget survives.
 * Builders share a small set of factories that put a fresh Widget at an id, and they lay out
 * children by sizing childIds, childX and childY with allocateSlots before filling indices with
 * setSlot. Sprites come through a shared cache that exists only while load runs, while overlay
 * models are resolved later, per instance, through a separate 30-entry cache.
 */
public final class Widget {

    /**
     * Defaults to true. initEntry and initItemListEntry create their entries with it set to false.
     */
    public boolean visible = true;
    public boolean draggable;
    /**
     * initDialogGrid turns each id in this list into a 26 by 34 sprite definition using sprite
     * 256. Adding an id here therefore adds one more such widget to the registry.
     */
    public static int[] spriteWidgetIds = {
        4041, 4077, 4113, 4047, 4083, 4119, 4053, 4089, 4125,
        4059, 4095, 4131, 4065, 4101, 4137, 4071, 4107, 4143,
        4154, 12168, 13918};
    /**
     * Only initTablePanel assigns this, for the ids listed in its spriteOwners array.
     */
    public Sprite image;
    public int textLength;
    public String text;
    /**
     * load sets this after decoding and before the builders run. createPairEntry reads it to load
     * sprites, so that helper only works once this is set.
     */
    public static Archive archive;
    public boolean enabled;
    public Sprite glyph;
    public int pitch;
    public Sprite[] frames;
    /**
     * load sizes this array to 61000. Every factory writes a new Widget into it at its id and
     * replaces whatever was there, so the last writer for an id wins.
     */
    public static Widget registry[];
    /**
     * Parallel to valueCompareTypes. Both arrays have the same length, and entry i of each forms
     * one check. The decoder and every builder fill them together.
     */
    public int[] requiredValues;
    /**
     * Decoded from a 2-byte field. initComponent stores its clickMask argument here.
     */
    public int animation;
    public int[] frameOffsetsX;
    public int fillColor;
    /**
     * In the decoder this decides which extra fields follow. Action type 2 adds the action,
     * spellName and spellTargets strings, and action types 1, 4, 5 and 6 add a tooltip.
     */
    public int actionType;
    public String spellName;
    /**
     * Decoded as a 4-byte int for kinds 3 and 4. defineButton sets it to the same value as color.
     */
    public int clipMask;
    public int width;
    /**
     * Read from the stream for action types 1, 4, 5 and 6, with a default when the string is
     * empty. Builders assign it directly.
     */
    public String tooltip;
    public String action;
    public boolean centered;
    public int depth;
    /**
     * Decoded as five strings for kinds 2 and 7, with empty strings stored as null. Builders
     * sometimes assign one shared array object to many widgets.
     */
    public String optionNames[];
    /**
     * One int sequence per check, matched by index with valueCompareTypes and requiredValues. The
     * builders use two shapes: {5, value, 0} and {4, 3214, id, 0}, plus {1, 6, 0} and {2, 5, 0} in
     * a few places.
     */
    public int[][] valueScripts;
    public boolean hasTextures;
    public String actionText;
    /**
     * -1 when the stream holds no target. Builders set it to the id of another widget, usually a
     * child container, to link the two. Several factories use 52 instead.
     */
    public int hoverTargetId;
    public int offsetX;
    public int color;
    /**
     * Set to 1 only by kind 6 decoding, when a media id follows. buildOverlayModel passes this
     * pair to resolveOverlay, and a mediaType of 0 matches no branch there, so no model is found.
     */
    public int mediaType;
    public int mediaId;
    public boolean hasOutline;
    /**
     * The decoder takes this from the last 65535 marker. Builders usually set it to the widget's
     * own id.
     */
    public int parentId;
    public int spellTargets;
    /**
     * Shared by getCachedSprite, getCachedRecord and the archive-based getCachedSprite. load
     * creates it at the start and sets it back to null at the end.
     */
    private static LruCache cache;
    public int padding;
    /**
     * Index i of childIds, childX and childY together describe one child. Both allocateSlots
     * overloads replace all three arrays at once.
     */
    public int[] childIds;
    public int[] childX;
    public boolean hasIcon;
    /**
     * Chosen by index from the font array passed to load. It stays null when that array is null.
     */
    public TaggedFont font;
    public int count;
    public int offsetY;
    public int[] valueCompareTypes;
    public int slot;
    public int[] frameOffsetsY;
    public String name;
    public boolean hasBorder;
    public int uid;
    /**
     * Sized width * height for decoded kinds 2 and 7, and to 30 by the list-entry factories. swap
     * exchanges entries of xs and ys together.
     */
    public int[] xs;
    public int[] ys;
    /**
     * Decoded as an unsigned byte and cast, so stream values 128 to 255 read back negative.
     */
    public byte flags;
    /**
     * Only kind 6 decoding sets this pair. buildOverlayModel uses it in place of mediaType and
     * mediaId when usesAltType is true.
     */
    private int altMediaType;
    private int altMediaId;
    /**
     * -1 when the stream holds no value, as with hoverIndex.
     */
    public int selectedIndex;
    public int hoverIndex;
    public boolean hasShadow;
    public Sprite downFrame;
    public int scrollLimit;
    /**
     * Chooses which field blocks the decoder reads. The builders use 0 for containers, 4 for text,
     * 5 for sprites, 6 for model panels, and 8, 9 and 13 for their special entries.
     */
    public int kind;
    public int maxHeight;
    /**
     * Holds at most 30 overlay models, keyed by type shifted left 16 plus id. Unlike cache, it is
     * never set to null.
     */
    private static final LruCache overlayCache;
    public int maxWidth;
    public boolean header;
    public int height;
    public boolean fixed;
    public int scrollOffset;
    public int scrollRange;
    public int columns;
    public int[] childY;

    /**
     * Exchanges entry a and entry b in both ys and xs, so each coordinate pair stays together.
     * Both indices must be below the array length, which is width * height for decoded kinds 2 and
     * 7.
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
        // Runs once when the class is initialised, before load, so resetOverlayCache and
        // resolveOverlay always find a cache.
        overlayCache = new LruCache(30);
    }

    /**
     * Decodes the archive file and then runs every builder. assets supplies fonts by index and may
     * be null. spriteArchive supplies the sprites of kinds 2 and 5 and may also be null, in which
     * case those sprites stay null.
     */
    public static final void load(Archive archive, TaggedFont assets[], Archive spriteArchive) {

        // Created here so the decoder and all builders below can reuse sprites. 50000 is the
        // capacity handed to LruCache.
        cache = new LruCache(50000);
        // The file name comes from the string table. The whole file is wrapped in one buffer, and
        // the loop reads that buffer to its end.
        ByteBuffer buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(11498)));
        // Widgets decoded before any 65535 marker get this value as their parent.
        int parentId = -1;

        // The leading short is read and dropped. The loop stops when it reaches the buffer length,
        // not after a record count.
        buffer.readUnsignedShort();
        // Decoded ids are used directly as indices, so every id in the file must be below 61000.
        registry = new Widget[61000];
        // Fields are read strictly in the order set by kind and actionType. Adding, removing or
        // reordering any read shifts every following widget. Kinds 1 and 4 pass through several of
        // the blocks below, in this order.
        while (buffer.position < buffer.payload.length) {
            // Each record opens with its 2-byte id.
            int id = buffer.readUnsignedShort();
            // 65535 introduces a new parent id, followed by the widget id
            if (id == 65535) {
                parentId = buffer.readUnsignedShort();
                id = buffer.readUnsignedShort();
            }

            // A repeated id replaces the widget decoded earlier at that index.
            Widget widget = registry[id] = new Widget();
            widget.uid = id;
            // Every widget takes the parent id from the last 65535 marker. Widgets before the
            // first marker get -1.
            widget.parentId = parentId;
            // kind and actionType are read first because they decide which of the later blocks are
            // present.
            widget.kind = buffer.readUnsignedByte();
            widget.actionType = buffer.readUnsignedByte();
            widget.animation = buffer.readUnsignedShort();
            widget.width = buffer.readUnsignedShort();
            widget.height = buffer.readUnsignedShort();
            // Cast to a byte, which keeps the low 8 bits.
            widget.flags = (byte) buffer.readUnsignedByte();
            widget.hoverTargetId = buffer.readUnsignedByte();
            // Biased two-byte encoding. A first byte of 0 means no target and uses one byte.
            // Otherwise the id is (first - 1) * 256 plus the second byte, so bytes 3 and 20 give
            // (2 << 8) + 20 = 532.
            if (widget.hoverTargetId != 0) {
                widget.hoverTargetId = (widget.hoverTargetId - 1 << 8) + buffer.readUnsignedByte();
            } else {
                widget.hoverTargetId = -1;
            }
            // Number of value checks. A count of 0 leaves valueCompareTypes and requiredValues
            // null. Each check is a compare-type byte followed by a 2-byte required value.
            int count = buffer.readUnsignedByte();
            if (count > 0) {
                widget.valueCompareTypes = new int[count];
                widget.requiredValues = new int[count];
                for (int i = 0; i < count; i++) {
                    widget.valueCompareTypes[i] = buffer.readUnsignedByte();
                    widget.requiredValues[i] = buffer.readUnsignedShort();
                }
            }
            // Number of value scripts. Each script is a 2-byte length followed by that many
            // shorts, so a length of 0 gives an empty inner array.
            count = buffer.readUnsignedByte();
            if (count > 0) {
                widget.valueScripts = new int[count][];
                for (int i = 0; i < count; i++) {
                    int length = buffer.readUnsignedShort();
                    widget.valueScripts[i] = new int[length];
                    for (int j = 0; j < length; j++) {
                        widget.valueScripts[i][j] = buffer.readUnsignedShort();
                    }
                }
            }
            // Kind 0 containers carry a scroll limit, a header flag and a child list. enabled is
            // cleared explicitly.
            if (widget.kind == 0) {
                widget.enabled = false;
                widget.scrollLimit = buffer.readUnsignedShort();
                widget.header = buffer.readUnsignedByte() == 1;
                int childCount = buffer.readUnsignedShort();
                widget.childIds = new int[childCount];
                widget.childX = new int[childCount];
                widget.childY = new int[childCount];
                for (int i = 0; i < childCount; i++) {
                    widget.childIds[i] = buffer.readUnsignedShort();
                    // Child offsets are signed shorts, so a child may sit left of or above the
                    // container origin.
                    widget.childX[i] = buffer.readSignedShort();
                    widget.childY[i] = buffer.readSignedShort();
                }
            }
            if (widget.kind == 1) {
                // Kind 1 discards these three bytes. It then goes on to read the centered, font,
                // fixed and color fields below.
                buffer.readUnsignedShort();
                buffer.readUnsignedByte();
            }
            if (widget.kind == 2) {
                // One cell per width * height. For example, 4 by 7 gives 28 entries in each array.
                widget.ys = new int[widget.width * widget.height];
                widget.xs = new int[widget.width * widget.height];
                widget.hasShadow = buffer.readUnsignedByte() == 1;
                widget.hasBorder = buffer.readUnsignedByte() == 1;
                widget.hasIcon = buffer.readUnsignedByte() == 1;
                widget.hasOutline = buffer.readUnsignedByte() == 1;
                // Here the offsets are single unsigned bytes, 0 to 255. Kind 7 reads the same
                // fields as signed shorts.
                widget.offsetX = buffer.readUnsignedByte();
                widget.offsetY = buffer.readUnsignedByte();
                // There are always 20 slots. Slots marked absent keep both frame offsets at 0 and
                // a null frame.
                widget.frameOffsetsX = new int[20];
                widget.frameOffsetsY = new int[20];
                widget.frames = new Sprite[20];
                for (int i = 0; i < 20; i++) {
                    // A presence flag for each frame slot. Only a value of 1 is followed by
                    // offsets and a sprite name.
                    int present = buffer.readUnsignedByte();
                    if (present == 1) {
                        widget.frameOffsetsX[i] = buffer.readSignedShort();
                        widget.frameOffsetsY[i] = buffer.readSignedShort();
                        String spriteName = buffer.readString();
                        // The name is split at its last separator. The part after it is parsed as
                        // the sprite index, and the part before it names the archive entry.
                        if (spriteArchive != null && spriteName.length() > 0) {
                            int separator = spriteName.lastIndexOf(StringTable.instance.get(1914));
                            widget.frames[i] = getCachedSprite(Integer.parseInt(spriteName.substring(separator + 1)), spriteArchive, spriteName.substring(0, separator));
                        }
                    }
                }
                // Kind 2 always reads five option names, each stored as null when empty.
                widget.optionNames = new String[5];
                for (int i = 0; i < 5; i++) {
                    widget.optionNames[i] = buffer.readString();
                    if (widget.optionNames[i].length() == 0) {
                        widget.optionNames[i] = null;
                    }
                    // These overrides run on every pass of the loop. After the pass that reads
                    // slot 2 or slot 4, they write over it again, so the replacement is what
                    // remains.
                    if (widget.parentId == 1644) {
                        widget.optionNames[2] = StringTable.instance.get(11503);
                    }
                    if (widget.parentId == 3824) {
                        widget.optionNames[4] = StringTable.instance.get(11511);
                    }
                }
            }
            if (widget.kind == 3) {
                // Kind 3 has a single texture flag here, followed by its colour and three ints in
                // the shared blocks below.
                widget.hasTextures = buffer.readUnsignedByte() == 1;
            }
            if (widget.kind == 4 || widget.kind == 1) {
                widget.centered = buffer.readUnsignedByte() == 1;
                int assetIndex = buffer.readUnsignedByte();
                // The index byte is consumed even without assets so the stream stays aligned. The
                // font then stays null.
                if (assets != null) {
                    widget.font = assets[assetIndex];
                }
                widget.fixed = buffer.readUnsignedByte() == 1;
            }
            if (widget.kind == 4) {
                // replaceAll treats its first argument as a regular expression. Every match in the
                // decoded name is replaced with the value Client.textSubstitute holds at decode
                // time.
                widget.name = buffer.readString().replaceAll(StringTable.instance.get(11519), new StringBuilder().append(Client.textSubstitute).toString());
                widget.actionText = buffer.readString();
            }
            if (widget.kind == 1 || widget.kind == 3 || widget.kind == 4) {
                // Kinds 1, 3 and 4 all carry one 4-byte colour at this point in the stream.
                widget.color = buffer.readInt();
            }
            if (widget.kind == 3 || widget.kind == 4) {
                // Three more 4-byte ints for kinds 3 and 4, read in this order.
                widget.clipMask = buffer.readInt();
                widget.fillColor = buffer.readInt();
                widget.padding = buffer.readInt();
            }
            // Kind 5 stores two sprite names, first for glyph and then for downFrame. An empty
            // name or a null spriteArchive leaves that sprite null.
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
                    widget.mediaType = 1;
                    // Same biased encoding as hoverTargetId. The second byte is read only when the
                    // first is nonzero, so an absent value takes a single byte.
                    widget.mediaId = (value - 1 << 8) + buffer.readUnsignedByte();
                }
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    // altMediaType is set only when an id follows. Otherwise both fields keep
                    // their zero defaults.
                    widget.altMediaType = 1;
                    widget.altMediaId = (value - 1 << 8) + buffer.readUnsignedByte();
                }
                // The same biased encoding again: bytes 1 and 5 give (0 << 8) + 5 = 5.
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    widget.selectedIndex = (value - 1 << 8) + buffer.readUnsignedByte();
                } else {
                    // Unlike mediaType and altMediaType, an absent index here is stored as -1 and
                    // not left at 0.
                    widget.selectedIndex = -1;
                }
                value = buffer.readUnsignedByte();
                if (value != 0) {
                    widget.hoverIndex = (value - 1 << 8) + buffer.readUnsignedByte();
                } else {
                    widget.hoverIndex = -1;
                }
                // Three plain 2-byte values close the kind 6 block.
                widget.scrollOffset = buffer.readUnsignedShort();
                widget.scrollRange = buffer.readUnsignedShort();
                widget.columns = buffer.readUnsignedShort();
            }
            if (widget.kind == 7) {
                widget.ys = new int[widget.width * widget.height];
                widget.xs = new int[widget.width * widget.height];
                // Kind 7 repeats the text fields of kinds 1 and 4, then adds a colour, signed
                // offsets, a border flag and five option names.
                widget.centered = buffer.readUnsignedByte() == 1;
                int assetIndex = buffer.readUnsignedByte();
                if (assets != null) {
                    widget.font = assets[assetIndex];
                }
                widget.fixed = buffer.readUnsignedByte() == 1;
                widget.color = buffer.readInt();
                widget.offsetX = buffer.readSignedShort();
                widget.offsetY = buffer.readSignedShort();
                widget.hasBorder = buffer.readUnsignedByte() == 1;
                widget.optionNames = new String[5];
                for (int i = 0; i < 5; i++) {
                    widget.optionNames[i] = buffer.readString();
                    if (widget.optionNames[i].length() == 0) {
                        widget.optionNames[i] = null;
                    }
                }
            }
            // This block is keyed on actionType as well as kind, so non-kind-2 widgets with
            // actionType 2 also carry these three fields.
            if (widget.actionType == 2 || widget.kind == 2) {
                widget.action = buffer.readString();
                widget.spellName = buffer.readString();
                widget.spellTargets = buffer.readUnsignedShort();
            }
            if (widget.kind == 8) {
                // Kind 8 ends with a single name string.
                widget.name = buffer.readString();
            }
            // A tooltip string follows only for these four action types. Other types read no
            // tooltip.
            if (widget.actionType == 1 || widget.actionType == 4 || widget.actionType == 5 || widget.actionType == 6) {
                widget.tooltip = buffer.readString();
                // An empty tooltip falls back to a per-action-type default. Action types 4 and 5
                // share the same default text.
                if (widget.tooltip.length() == 0) {
                    if (widget.actionType == 1) {
                        widget.tooltip = StringTable.instance.get(11529);
                    }
                    if (widget.actionType == 4) {
                        widget.tooltip = StringTable.instance.get(11532);
                    }
                    if (widget.actionType == 5) {
                        widget.tooltip = StringTable.instance.get(11532);
                    }
                    if (widget.actionType == 6) {
                        widget.tooltip = StringTable.instance.get(11539);
                    }
                }
            }
        }

        // Stored before any builder runs, because createPairEntry, reached through
        // buildSpriteSets, loads sprites from it.
        Widget.archive = archive;
        // The builders run in this fixed order. Several of them write the same ids, so moving a
        // call can change which version of a widget survives. Some also read widgets the decoder
        // produced, such as 149, 687, 1644, 3213 and 12424.
        initDialogGrid(assets);
        // Lays out the book container 29999 before its children exist. registerAll calls it again
        // further down and rebuilds 29999.
        registerBase();
        loadInterfaceDefs(assets);
        initNavigation();
        // initOptions and initSettings each build a two-child panel with the same layout.
        initOptions(assets);
        initSettings(assets);
        registerAll(assets);
        buildSpriteSets(assets);
        initTabs(assets);
        // initDialogs builds 17201, 17229 to 17233 and the models 17202 to 17228. initMenus,
        // called next, places many of those same ids.
        initDialogs(assets);
        initMenus(assets);
        // initSideScreen writes child entries 24 to 26 of widget 1644. initStatPanel, three calls
        // later, runs patchNavigation, which writes entries 0, 1 and 23 to 26 again, so its values
        // are the ones left.
        initSideScreen(assets);
        initListPanel(assets);
        // Builds 17115, which initTabs has already placed as child 8. setSlot records only the id,
        // so building it afterwards is enough.
        buildInventoryPanel(assets);
        initStatPanel(assets);
        initEquipment(assets);
        initStatus(assets);
        initEquipmentPanel(assets);
        buildInventoryTable(assets);
        buildPlayerTable(assets);
        loadSmallInterface(assets);
        loadMainInterface(assets);
        loadSecondaryInterface(assets);
        loadTabInterface(assets);
        buildItemList(assets);

        initStatGrid(assets);
        initTablePanel(assets);
        initEquipGrid(assets);

        initChat(assets);
        initTooltips(assets);
        initMainScreen(assets);
        initSkills(assets);
        // Drops the sprite cache. After this, getCachedSprite and getCachedRecord would call get
        // on null, so every sprite lookup must happen inside this method.
        cache = null;

    }

    /**
     * Creates a 5 by 5 kind 2 grid at id. uid is set to 4393 and parentId to 26099 whatever id is
     * passed. xs and ys hold 30 entries, enough for the 25 cells.
     */
    public static final void createListDefinition(int id) {
        Widget widget = registry[id] = new Widget();
        widget.optionNames = new String[10];
        widget.frameOffsetsX = new int[20];
        widget.ys = new int[30];
        widget.xs = new int[30];
        widget.frameOffsetsY = new int[20];
        widget.childIds = new int[0];
        widget.childX = new int[0];
        widget.childY = new int[0];
        widget.centered = true;
        widget.hasTextures = false;
        widget.hasOutline = false;
        widget.hasIcon = false;
        widget.hasBorder = false;
        widget.hasShadow = true;
        widget.fixed = false;
        widget.offsetX = 57;
        widget.offsetY = 28;
        widget.height = 5;
        widget.width = 5;
        widget.parentId = 26099;
        widget.uid = 4393;
        widget.kind = 2;
    }

    /**
     * Creates a hidden kind 13 entry sized 4 by 7, which is 28 cells, inside 30-entry xs and ys
     * arrays. Its parent is fixed at 28500, the panel initSkills builds.
     */
    public static final void initEntry(int id, Boolean b) {
        Widget widget = registry[id] = new Widget();
        widget.optionNames = new String[5];
        widget.frameOffsetsX = new int[20];
        widget.ys = new int[30];
        widget.xs = new int[30];
        widget.frameOffsetsY = new int[20];
        widget.childIds = new int[0];
        widget.childX = new int[0];
        widget.childY = new int[0];
        widget.visible = false;
        widget.offsetX = 10;
        widget.offsetY = 0;
        widget.height = 7;
        widget.width = 4;
        widget.parentId = 28500;
        widget.uid = id;
        widget.kind = 13;
    }


    /**
     * Builds panel 28500. Slots 0 to 2 hold a title, a close entry and a background, and slots 3
     * to 30 hold the 28 hidden entries 28504 to 28531, so allocateSlots gets 3 + 28 = 31.
     */
    public static final void initSkills(TaggedFont assets[]) {
        // createDefinition replaces any decoded widget at 28500 and sizes it 512 by 700.
        Widget widget = createDefinition(28500);
        setupText(28501, StringTable.instance.get(11548), assets, 2, 16750848, true, true);
        createEntry(28502, 0, StringTable.instance.get(11560), StringTable.instance.get(3624));

        initItemDefinition(28503, 1, StringTable.instance.get(11560));

        widget.allocateSlots(31);


        widget.setSlot(0, 28501, 98, 3);
        widget.setSlot(1, 28502, 166, 0);
        widget.setSlot(2, 28503, 8, 22);
        // The grid has four columns 38 apart, at x 20, 58, 96 and 134, and rows 31 apart starting
        // at y 28.
        int x = 20;
        int y = 28;
        initEntry(28504, false);
        setSlot(28504, x, y, 3, widget);
        x += 38;
        initEntry(28505, false);
        setSlot(28505, x, y, 4, widget);
        x += 38;
        initEntry(28506, false);
        setSlot(28506, x, y, 5, widget);
        x += 38;
        initEntry(28507, false);
        setSlot(28507, x, y, 6, widget);

        // Each new row resets x to 20 and moves y down 31, so the seventh row lands at 28 + 6 * 31
        // = 214.
        y += 31;
        x = 20;
        initEntry(28508, false);
        setSlot(28508, x, y, 7, widget);
        x += 38;
        initEntry(28509, false);
        setSlot(28509, x, y, 8, widget);
        x += 38;
        initEntry(28510, false);
        setSlot(28510, x, y, 9, widget);
        x += 38;
        initEntry(28511, false);
        setSlot(28511, x, y, 10, widget);

        y += 31;
        x = 20;
        initEntry(28512, false);
        setSlot(28512, x, y, 11, widget);
        x += 38;
        initEntry(28513, false);
        setSlot(28513, x, y, 12, widget);
        x += 38;
        initEntry(28514, false);
        setSlot(28514, x, y, 13, widget);
        x += 38;
        initEntry(28515, false);
        setSlot(28515, x, y, 14, widget);

        y += 31;
        x = 20;
        initEntry(28516, false);
        setSlot(28516, x, y, 15, widget);
        x += 38;
        initEntry(28517, false);
        setSlot(28517, x, y, 16, widget);
        x += 38;
        initEntry(28518, false);
        setSlot(28518, x, y, 17, widget);
        x += 38;
        initEntry(28519, false);
        setSlot(28519, x, y, 18, widget);

        y += 31;
        x = 20;
        initEntry(28520, false);
        setSlot(28520, x, y, 19, widget);
        x += 38;
        initEntry(28521, false);
        setSlot(28521, x, y, 20, widget);
        x += 38;
        initEntry(28522, false);
        setSlot(28522, x, y, 21, widget);
        x += 38;
        initEntry(28523, false);
        setSlot(28523, x, y, 22, widget);

        y += 31;
        x = 20;
        initEntry(28524, false);
        setSlot(28524, x, y, 23, widget);
        x += 38;
        initEntry(28525, false);
        setSlot(28525, x, y, 24, widget);
        x += 38;
        initEntry(28526, false);
        setSlot(28526, x, y, 25, widget);
        x += 38;
        initEntry(28527, false);
        setSlot(28527, x, y, 26, widget);

        y += 31;
        x = 20;
        initEntry(28528, false);
        setSlot(28528, x, y, 27, widget);
        x += 38;
        initEntry(28529, false);
        setSlot(28529, x, y, 28, widget);
        x += 38;
        initEntry(28530, false);
        setSlot(28530, x, y, 29, widget);
        x += 38;
        initEntry(28531, false);
        setSlot(28531, x, y, 30, widget);


    }

    /**
     * Builds panel 28000 with the same header pieces as initSkills, but places 3213 in slot 1
     * instead of a grid. It then resizes widgets 3213 and 3214, which must already be in the
     * registry.
     */
    public static final void initTooltips(TaggedFont assets[]) {
        Widget widget = createDefinition(28000);
        setupText(28001, StringTable.instance.get(11775), assets, 2, 16750848, true, true);
        createEntry(28002, 0, StringTable.instance.get(11560), StringTable.instance.get(3624));

        initItemDefinition(28003, 1, StringTable.instance.get(11560));

        // Slots 0 to 3. Slot 1 is filled through the static setSlot rather than the instance one.
        widget.allocateSlots(4);


        widget.setSlot(0, 28001, 98, 3);
        setSlot(3213, 5, 20, 1, widget);
        widget.setSlot(2, 28002, 166, 0);
        widget.setSlot(3, 28003, 8, 22);

        // The resize comes after placement. setSlot stores only the id and position, so the order
        // does not change the result.
        Widget container = registry[3213];
        container.height = 334;
        container.width = 512;

        Widget entry = registry[3214];
        entry.width = 4;
        entry.offsetX = 10;
        entry.height = 7;
    }

    /**
     * Builds panel 27300 with 21 children. Slots 2 and 15 to 19 share position 345, 18, so the
     * base image and five alternates overlap there, and slot 20 places 197.
     */
    public static final void initChat(TaggedFont assets[]) {
        Widget widget = createDefinition(27300);

        // Both hidden models take their sprites from DefinitionEntry.runtimeDefs at these indices,
        // so the indices must be within that array.
        setupHiddenModel(27301, 983);
        setupHiddenModel(27302, 982);
        // Widget 27303 uses requiredValue 1 against script {5, 876, 0}, the same check shape as
        // the five alternates below with their own columns.
        defineImageWidget(27303, 984, -1, 1, 876);
        initItemSlot(27304, 990);

        setupText(27305, StringTable.instance.get(11786), assets, 0, 0xFFFF00, true, true);
        setupText(27306, StringTable.instance.get(11790), assets, 0, 0xFFFF00, true, true);
        setupText(27307, StringTable.instance.get(11798), assets, 1, 0xFFFFFF, true, true);
        setupText(27308, StringTable.instance.get(11803), assets, 0, 0xFFFF00, true, true);
        setupText(27309, StringTable.instance.get(11817), assets, 0, 0xFFFF00, true, true);
        setupText(27310, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupText(27311, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupText(27312, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupText(27313, StringTable.instance.get(1852), assets, 0, 0xFFFF00, true, true);
        setupText(27314, StringTable.instance.get(11833), assets, 0, 0xFFFF00, true, true);
        setupText(27315, StringTable.instance.get(11840), assets, 0, 0xFFFF00, true, true);

        // These five leave glyph null and set only downFrame. Each compares against 1 through
        // script {5, column, 0}, with columns 877 to 881.
        defineImageWidget(27316, -1, 985, 1, 877);
        defineImageWidget(27317, -1, 986, 1, 878);
        defineImageWidget(27318, -1, 987, 1, 879);
        defineImageWidget(27319, -1, 988, 1, 880);
        defineImageWidget(27320, -1, 989, 1, 881);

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
        // The five alternates sit exactly on top of 27303 at 345, 18.
        widget.setSlot(15, 27316, 345, 18);
        widget.setSlot(16, 27317, 345, 18);
        widget.setSlot(17, 27318, 345, 18);
        widget.setSlot(18, 27319, 345, 18);
        widget.setSlot(19, 27320, 345, 18);
        widget.setSlot(20, 197, 2, 2);

    }

    /**
     * Replaces 16128 with a blank 512 by 334 container holding nine text widgets, 16129 to 16137.
     * Six of them stack 15 apart at x 460, from y 240 to 315.
     */
    public static final void initEquipment(TaggedFont assets[]) {
        Widget widget = createBlankDefinition(16128);

        setupText(16129, StringTable.instance.get(14888), assets, 2, 0xFF981F, true, true);
        setupText(16130, StringTable.instance.get(14905), assets, 1, 8827908, true, true);
        setupText(16131, StringTable.instance.get(14913), assets, 1, 8827908, true, true);
        setupText(16132, StringTable.instance.get(14920), assets, 1, 8827908, true, true);
        setupText(16133, StringTable.instance.get(14927), assets, 1, 8827908, true, true);
        setupText(16134, StringTable.instance.get(14934), assets, 1, 8827908, true, true);
        setupText(16135, StringTable.instance.get(14942), assets, 1, 8827908, true, true);
        setupText(16136, StringTable.instance.get(14949), assets, 2, 0xFF981F, true, true);
        setupText(16137, StringTable.instance.get(9953), assets, 1, 8827908, true, true);

        widget.allocateSlots(9);


        widget.setSlot(0, 16129, 452, 220);
        widget.setSlot(1, 16130, 460, 240);
        widget.setSlot(2, 16131, 460, 255);
        widget.setSlot(3, 16132, 460, 270);
        widget.setSlot(4, 16133, 460, 285);
        widget.setSlot(5, 16134, 460, 300);
        widget.setSlot(6, 16135, 460, 315);
        widget.setSlot(7, 16136, 30, 318);
        widget.setSlot(8, 16137, 68, 318);
    }

    /**
     * Builds a 26 by 34 kind 5 widget whose glyph and downFrame are the same cached sprite.
     * initDialogGrid calls it for 19746 to 19749 and for each id in spriteWidgetIds.
     */
    public static final void createSpriteDefinition(int id, int spriteId) {


        Widget widget = registry[id] = new Widget();
        widget.uid = id;
        widget.parentId = id;
        widget.kind = 5;
        widget.actionType = 0;
        widget.animation = 0;
        widget.width = 26;
        widget.height = 34;
        widget.flags = 0;
        widget.hoverTargetId = 0;
        widget.glyph = getCachedSprite(spriteId, StringTable.instance.get(20478));
        widget.downFrame = getCachedSprite(spriteId, StringTable.instance.get(20478));

    }

    /**
     * Builds a 20 by 20 clickable sprite with actionType 1 and hoverTargetId 52. Glyph and
     * downFrame come from the same archive name, at separate indices.
     */
    public static final void setupPairItem(int id, int spriteId, int hoverSpriteId) {
        Widget b = registry[id] = new Widget();
        b.uid = id;
        b.parentId = id;
        b.kind = 5;
        b.actionType = 1;
        b.animation = 0;
        b.width = 20;
        b.height = 20;
        b.flags = 0;
        b.hoverTargetId = 52;
        b.glyph = getCachedSprite(spriteId, StringTable.instance.get(15064));
        b.downFrame = getCachedSprite(hoverSpriteId, StringTable.instance.get(15064));
    }

    /**
     * Builds a kind 6 model panel 136 by 168. mediaType stays 0, so buildOverlayModel finds no
     * model for it until mediaType and mediaId are given values. The -1 indices match what the
     * decoder stores for absent values.
     */
    public static final void createPanel(int id) {
        Widget b = registry[id] = new Widget();
        b.uid = id;
        b.parentId = id;
        b.kind = 6;
        b.actionType = 0;
        b.animation = 328;
        b.width = 136;
        b.height = 168;
        b.flags = 0;
        b.hoverTargetId = 0;
        b.scrollOffset = 560;
        b.scrollRange = 150;
        b.columns = 0;
        b.selectedIndex = -1;
        b.hoverIndex = -1;
    }

    /**
     * Turns a blank definition into a 174 by 11 text widget that is left-aligned and fixed, using
     * the font at assetIndex. The fields set after createBlankDefinition override its defaults.
     */
    public static final void setupNamedWidget(int id, String label, TaggedFont[] assets, int assetIndex, int textColor) {
        Widget b = createBlankDefinition(id);
        b.uid = id;
        b.parentId = id;
        b.kind = 4;
        b.actionType = 0;
        b.width = 174;
        b.height = 11;
        b.animation = 0;
        b.flags = 0;
        b.hoverTargetId = -1;
        b.centered = false;
        b.fixed = true;
        b.font = assets[assetIndex];
        b.name = label;
        b.actionText = "";
        b.color = textColor;
        b.clipMask = 0;
        b.fillColor = 0;
        b.padding = 0;
    }

    /**
     * childIds, childX and childY are parallel arrays: index i in each describes one child.
     * All three are sized 12 here and indices 0 to 11 are each filled once.
     */
    public static final void initTabs(TaggedFont[] assets) {
        // 17100 starts as a 512 by 334 default entry. Its 12 children are filled in below.
        Widget b = createDefaultEntry(17100);
        setupPairItem(17101, 2, 2);
        // Button 17102 points its hoverTargetId at 10601. The next call builds 10601 as a
        // container holding sprite 10602, and both sit at 480, 17.
        defineStyledWidget(17102, 3, 0, 10601, 1, StringTable.instance.get(14960), 17, 17, StringTable.instance.get(12809));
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
        b.childX = new int[12];
        b.childY = new int[12];
        b.childIds[0] = 17101;
        b.childX[0] = 7;
        b.childY[0] = 8;
        b.childIds[1] = 17102;
        b.childX[1] = 480;
        b.childY[1] = 17;
        b.childIds[2] = 17103;
        b.childX[2] = 185;
        b.childY[2] = 18;
        b.childIds[3] = 17104;
        b.childX[3] = 22;
        b.childY[3] = 50;
        b.childIds[4] = 17105;
        b.childX[4] = 22;
        b.childY[4] = 110;
        b.childIds[5] = 17106;
        b.childX[5] = 347;
        b.childY[5] = 47;
        b.childIds[6] = 17107;
        b.childX[6] = 349;
        b.childY[6] = 270;
        b.childIds[7] = 17108;
        b.childX[7] = 398;
        b.childY[7] = 298;
        // 17115 is built later in load by buildInventoryPanel. This slot stores only its id.
        b.childIds[8] = 17115;
        b.childX[8] = 348;
        b.childY[8] = 64;
        // 10494 and 10600 are placed here without being built in this method.
        b.childIds[9] = 10494;
        b.childX[9] = 26;
        b.childY[9] = 74;
        b.childIds[10] = 10600;
        b.childX[10] = 26;
        b.childY[10] = 133;
        b.childIds[11] = 10601;
        b.childX[11] = 480;
        b.childY[11] = 17;
    }

    /**
     * Builds container 17115, 130 by 197, with 20 text widgets in one column. The id run skips
     * 17116. scrollLimit 280 leaves room beyond the last row at 228.
     */
    public static final void buildInventoryPanel(TaggedFont[] assets) {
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
        // These writes set the container fields again after createDefaultEntry, including kind 0
        // and a height of 197 in place of 334.
        b.uid = 17115;
        b.parentId = 17115;
        b.kind = 0;
        b.actionType = 0;
        b.animation = 0;
        b.width = 130;
        b.height = 197;
        b.flags = 0;
        b.hoverTargetId = -1;
        b.scrollLimit = 280;
        // The arrays are sized 20 to match the 20 setupNamedWidget calls above. childY rises
        // by 12 per entry, so the last entry sits at 19 * 12 = 228.
        b.childIds = new int[20];
        b.childX = new int[20];
        b.childY = new int[20];
        b.childIds[0] = 17109;
        b.childX[0] = 0;
        b.childY[0] = 0;
        b.childIds[1] = 17110;
        b.childX[1] = 0;
        b.childY[1] = 12;
        b.childIds[2] = 17111;
        b.childX[2] = 0;
        b.childY[2] = 24;
        b.childIds[3] = 17112;
        b.childX[3] = 0;
        b.childY[3] = 36;
        b.childIds[4] = 17113;
        b.childX[4] = 0;
        b.childY[4] = 48;
        b.childIds[5] = 17114;
        b.childX[5] = 0;
        b.childY[5] = 60;
        b.childIds[6] = 17117;
        b.childX[6] = 0;
        b.childY[6] = 72;
        b.childIds[7] = 17118;
        b.childX[7] = 0;
        b.childY[7] = 84;
        b.childIds[8] = 17119;
        b.childX[8] = 0;
        b.childY[8] = 96;
        b.childIds[9] = 17120;
        b.childX[9] = 0;
        b.childY[9] = 108;
        b.childIds[10] = 17121;
        b.childX[10] = 0;
        b.childY[10] = 120;
        b.childIds[11] = 17122;
        b.childX[11] = 0;
        b.childY[11] = 132;
        b.childIds[12] = 17123;
        b.childX[12] = 0;
        b.childY[12] = 144;
        b.childIds[13] = 17124;
        b.childX[13] = 0;
        b.childY[13] = 156;
        b.childIds[14] = 17125;
        b.childX[14] = 0;
        b.childY[14] = 168;
        b.childIds[15] = 17126;
        b.childX[15] = 0;
        b.childY[15] = 180;
        b.childIds[16] = 17127;
        b.childX[16] = 0;
        b.childY[16] = 192;
        b.childIds[17] = 17128;
        b.childX[17] = 0;
        b.childY[17] = 204;
        b.childIds[18] = 17129;
        b.childX[18] = 0;
        b.childY[18] = 216;
        b.childIds[19] = 17130;
        b.childX[19] = 0;
        b.childY[19] = 228;
    }

    /**
     * Builds panel 21200 with a background sprite at 400, 285 and one empty text line at 444, 318.
     * initOptions builds the same layout at 21300.
     */
    public static final void initSettings(TaggedFont[] assets) {
        Widget b = createDefaultEntry(21200);
        initItemDefinition(21201, 0, StringTable.instance.get(15450));
        setupText(21202, "", assets, 1, 16748608, true, true);
        // slotCount must match the number of setSlot calls below, which fill indices 0 and 1.
        int slotCount = 2;
        b.childIds = new int[slotCount];
        b.childX = new int[slotCount];
        b.childY = new int[slotCount];
        setSlot(21201, 400, 285, 0, b);
        setSlot(21202, 444, 318, 1, b);
    }

    /**
     * Same layout as initSettings, using ids 21300 to 21302 and a different background name.
     */
    public static final void initOptions(TaggedFont[] assets) {
        Widget b = createDefaultEntry(21300);
        initItemDefinition(21301, 0, StringTable.instance.get(15438));
        setupText(21302, "", assets, 1, 16748608, true, true);
        int slotCount = 2;
        b.childIds = new int[slotCount];
        b.childX = new int[slotCount];
        b.childY = new int[slotCount];
        setSlot(21301, 400, 285, 0, b);
        setSlot(21302, 444, 318, 1, b);
    }

    /**
     * Builds four sprite widgets, three text widgets and every spriteWidgetIds widget, then lays
     * out container 3917 with 57 children.
     */
    public static final void initDialogGrid(TaggedFont[] assets) {
        createSpriteDefinition(19746, 255);
        createSpriteDefinition(19747, 51);
        createSpriteDefinition(19748, 50);
        createSpriteDefinition(19749, 52);
        setupText(13984, StringTable.instance.get(20460), assets, 0, 16776960, true, true);
        setupButton(3985, "", assets, 0, 16776960);
        setupText(13983, StringTable.instance.get(20466), assets, 0, 16776960, true, true);

        // Runs over the full spriteWidgetIds array, currently 21 entries, all set to 256.
        for (int i = 0; i < spriteWidgetIds.length; ++i) {
            createSpriteDefinition(spriteWidgetIds[i], 256);
        }

        // createBlankDefinition leaves hoverTargetId at 0 instead of -1.
        Widget dialog = createBlankDefinition(3917);
        dialog.childIds = new int[57];
        dialog.childX = new int[57];
        dialog.childY = new int[57];
        // The first seven children are spaced 31 apart vertically, from y 0 to 186.
        dialog.childIds[0] = 3918;
        dialog.childX[0] = 0;
        dialog.childY[0] = 0;
        dialog.childIds[1] = 3925;
        dialog.childX[1] = 0;
        dialog.childY[1] = 31;
        dialog.childIds[2] = 3932;
        dialog.childX[2] = 0;
        dialog.childY[2] = 62;
        dialog.childIds[3] = 3939;
        dialog.childX[3] = 0;
        dialog.childY[3] = 93;
        dialog.childIds[4] = 3946;
        dialog.childX[4] = 0;
        dialog.childY[4] = 124;
        dialog.childIds[5] = 3953;
        dialog.childX[5] = 0;
        dialog.childY[5] = 155;
        dialog.childIds[6] = 4148;
        dialog.childX[6] = 0;
        dialog.childY[6] = 186;
        dialog.childIds[7] = 19746;
        dialog.childX[7] = 70;
        dialog.childY[7] = 69;
        dialog.childIds[8] = 14000;
        dialog.childX[8] = 10;
        dialog.childY[8] = 219;
        dialog.childIds[9] = 19749;
        dialog.childX[9] = 33;
        dialog.childY[9] = 223;
        dialog.childIds[10] = 13983;
        dialog.childX[10] = 95;
        dialog.childY[10] = 240;
        dialog.childIds[11] = 3984;
        dialog.childX[11] = 300;
        dialog.childY[11] = 225;
        dialog.childIds[12] = 3985;
        dialog.childX[12] = 130;
        dialog.childY[12] = 238;
        dialog.childIds[13] = 4040;
        dialog.childX[13] = 5;
        dialog.childY[13] = 20;
        // From here to index 49, the 86xx ids fall in three columns at childX 0, 64/65 and
        // 128/130. Rows sit at childY 2, 33, 70, 100, 130, 160 and 190.
        dialog.childIds[14] = 8654;
        dialog.childX[14] = 0;
        dialog.childY[14] = 2;
        dialog.childIds[15] = 8655;
        dialog.childX[15] = 64;
        dialog.childY[15] = 2;
        dialog.childIds[16] = 4076;
        dialog.childX[16] = 20;
        dialog.childY[16] = 20;
        dialog.childIds[17] = 8656;
        dialog.childX[17] = 128;
        dialog.childY[17] = 2;
        dialog.childIds[18] = 4112;
        dialog.childX[18] = 20;
        dialog.childY[18] = 20;
        dialog.childIds[19] = 8657;
        dialog.childX[19] = 0;
        dialog.childY[19] = 33;
        dialog.childIds[20] = 4046;
        dialog.childX[20] = 20;
        dialog.childY[20] = 50;
        dialog.childIds[21] = 8658;
        dialog.childX[21] = 64;
        dialog.childY[21] = 33;
        dialog.childIds[22] = 4082;
        dialog.childX[22] = 20;
        dialog.childY[22] = 50;
        dialog.childIds[23] = 8659;
        dialog.childX[23] = 128;
        dialog.childY[23] = 33;
        dialog.childIds[24] = 4118;
        dialog.childX[24] = 20;
        dialog.childY[24] = 50;
        dialog.childIds[25] = 8660;
        dialog.childX[25] = 0;
        dialog.childY[25] = 70;
        dialog.childIds[26] = 4052;
        dialog.childX[26] = 20;
        dialog.childY[26] = 83;
        dialog.childIds[27] = 8661;
        dialog.childX[27] = 65;
        dialog.childY[27] = 70;
        dialog.childIds[28] = 4088;
        dialog.childX[28] = 20;
        dialog.childY[28] = 83;
        dialog.childIds[29] = 8662;
        dialog.childX[29] = 130;
        dialog.childY[29] = 70;
        dialog.childIds[30] = 4124;
        dialog.childX[30] = 20;
        dialog.childY[30] = 83;
        dialog.childIds[31] = 8663;
        dialog.childX[31] = 0;
        dialog.childY[31] = 100;
        dialog.childIds[32] = 4058;
        dialog.childX[32] = 20;
        dialog.childY[32] = 120;
        dialog.childIds[33] = 8664;
        dialog.childX[33] = 65;
        dialog.childY[33] = 100;
        dialog.childIds[34] = 4094;
        dialog.childX[34] = 20;
        dialog.childY[34] = 120;
        dialog.childIds[35] = 8665;
        dialog.childX[35] = 130;
        dialog.childY[35] = 100;
        dialog.childIds[36] = 4130;
        dialog.childX[36] = 20;
        dialog.childY[36] = 120;
        dialog.childIds[37] = 8666;
        dialog.childX[37] = 0;
        dialog.childY[37] = 130;
        dialog.childIds[38] = 4064;
        dialog.childX[38] = 20;
        dialog.childY[38] = 150;
        dialog.childIds[39] = 8667;
        dialog.childX[39] = 65;
        dialog.childY[39] = 130;
        dialog.childIds[40] = 4100;
        dialog.childX[40] = 20;
        dialog.childY[40] = 150;
        dialog.childIds[41] = 8668;
        dialog.childX[41] = 130;
        dialog.childY[41] = 130;
        dialog.childIds[42] = 4136;
        dialog.childX[42] = 20;
        dialog.childY[42] = 150;
        dialog.childIds[43] = 8669;
        dialog.childX[43] = 0;
        dialog.childY[43] = 160;
        dialog.childIds[44] = 4070;
        dialog.childX[44] = 20;
        dialog.childY[44] = 180;
        dialog.childIds[45] = 8670;
        dialog.childX[45] = 65;
        dialog.childY[45] = 160;
        dialog.childIds[46] = 4106;
        dialog.childX[46] = 20;
        dialog.childY[46] = 180;
        dialog.childIds[47] = 8671;
        dialog.childX[47] = 130;
        dialog.childY[47] = 160;
        dialog.childIds[48] = 4142;
        dialog.childX[48] = 20;
        dialog.childY[48] = 180;
        dialog.childIds[49] = 8672;
        dialog.childX[49] = 0;
        dialog.childY[49] = 190;
        dialog.childIds[50] = 4160;
        dialog.childX[50] = 20;
        dialog.childY[50] = 150;
        dialog.childIds[51] = 4160;
        dialog.childX[51] = 20;
        dialog.childY[51] = 150;
        dialog.childIds[52] = 12162;
        dialog.childX[52] = 65;
        dialog.childY[52] = 190;
        dialog.childIds[53] = 2832;
        dialog.childX[53] = 20;
        dialog.childY[53] = 150;
        dialog.childIds[54] = 13928;
        dialog.childX[54] = 130;
        dialog.childY[54] = 190;
        dialog.childIds[55] = 13917;
        dialog.childX[55] = 20;
        dialog.childY[55] = 150;
        dialog.childIds[56] = 13984;
        dialog.childX[56] = 91;
        dialog.childY[56] = 227;
    }

    /**
     * Rewrites widget 1644, which must already exist with at least 27 child entries. Slots 0 and 1
     * get a linked pair at 75, 205, and slots 23 to 26 get two more pairs. Each id is built just
     * before it is placed.
     */
    public static final void patchNavigation() {
        Widget navigation = registry[1644];
        // 27651 links through hoverTargetId to 27652. The next call builds 27652 as a 40 by 40
        // container holding 27658.
        initComponent(27651, StringTable.instance.get(15191), 2, 40, 40, StringTable.instance.get(15216), -1, 27652, 1);
        setupSingleSlot(27652, StringTable.instance.get(15230), 2, 40, 40, 27658);
        setSlot(27651, 75, 205, 0, navigation);
        setSlot(27652, 75, 205, 1, navigation);
        createEntry(15201, 1, StringTable.instance.get(15257), StringTable.instance.get(15271));
        // Indices 23 to 26 are written directly rather than through setSlot. Each id is
        // registered on the line just before it is placed.
        navigation.childIds[23] = 15201;
        navigation.childX[23] = 23;
        navigation.childY[23] = 205;
        initItemDefinition(22021, 1, StringTable.instance.get(15292));
        navigation.childIds[24] = 22021;
        navigation.childX[24] = 41;
        navigation.childY[24] = 212;
        createEntry(15202, 2, StringTable.instance.get(15257), StringTable.instance.get(15299));
        navigation.childIds[25] = 15202;
        navigation.childX[25] = 127;
        navigation.childY[25] = 205;
        initItemDefinition(22023, 2, StringTable.instance.get(15292));
        navigation.childIds[26] = 22023;
        navigation.childX[26] = 110;
        navigation.childY[26] = 212;
    }

    /**
     * patchNavigation runs first because it fills widget 1644. That widget is placed at slot 20
     * below.
     */
    public static final void initStatPanel(TaggedFont[] assets) {
        patchNavigation();
        // createDefinition replaces any decoded widget at 15106 with a 512 by 700 container.
        Widget panel = createDefinition(15106);
        initItemDefinition(15107, 7, StringTable.instance.get(15109));
        // Button 15210 stores 250 in animation through clickMask and links to container 15211,
        // which holds sprite 15212. Both are placed at 476, 29.
        initComponent(15210, StringTable.instance.get(15109), 8, 21, 21, StringTable.instance.get(3624), 250, 15211, 3);
        setupSingleSlot(15211, StringTable.instance.get(15109), 9, 21, 21, 15212);
        setupText(15111, StringTable.instance.get(15126), assets, 2, 14983494, false, true);
        setupText(15112, StringTable.instance.get(15150), assets, 2, 14983494, false, true);
        setupText(15113, StringTable.instance.get(15163), assets, 2, 14983494, false, true);
        setupText(15114, StringTable.instance.get(15177), assets, 2, 14983494, false, true);

        // Widgets 1675 to 1684 must already be in the registry, since only their fonts change
        // here.
        for (int childId = 1675; childId <= 1684; ++childId) {
            setFont(childId, assets, 1);
        }

        setFont(1686, assets, 1);
        setFont(1687, assets, 1);
        createPanel(15125);
        // 44 slots, indices 0 to 43, all filled below.
        panel.allocateSlots(44);
        panel.setSlot(0, 15107, 4, 20);
        panel.setSlot(1, 15210, 476, 29);
        panel.setSlot(2, 15211, 476, 29);
        panel.setSlot(3, 15111, 14, 30);
        int slot = 4;
        int y = 69;

        int childId;
        // Five rows 14 apart fill slots 4 to 8 at y 69, 83, 97, 111 and 125. After the loop, slot
        // is 9, which matches the next explicit call.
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

        // The colour and alignment changes come after placement. setSlot stores only ids and
        // positions, so this order does not affect the layout.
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
     * Both glyph and downFrame are loaded from the same spriteId and archiveName. Width and height
     * come from the caller instead of fixed values.
     */
    public static final void defineLabeledItem(int id, int spriteId, String archiveName, int width, int height, String tooltip, int actionType) {
        Widget b = createDefaultEntry(id);
        b.uid = id;
        b.parentId = id;
        b.kind = 5;
        b.actionType = actionType;
        b.animation = 0;
        b.flags = 0;
        // hoverTargetId 52 is the same value createEntry, initItemDefinition and the other
        // clickable sprite factories use.
        b.hoverTargetId = 52;
        b.glyph = getCachedSprite(spriteId, archiveName);
        b.downFrame = getCachedSprite(spriteId, archiveName);
        b.width = width;
        b.height = height;
        b.tooltip = tooltip;
    }

    /**
     * Unlike the other builders, this sets no uid, parentId or size. Those stay 0, and visible
     * keeps its field default of true.
     */
    public static final void createEmptyWidget(int id) {
        registry[id] = new Widget();
    }

	public static final void initMainScreen(TaggedFont[] assets) {
		// Builds panel 26000 with 11 slots. Slot 10 names 26014, which is built further down in
		// this method.
		Widget widget = createDefaultEntry(26000);
		initItemDefinition(26001, 1, StringTable.instance.get(11579));

		// Button 26002 links to container 26003, which holds 26004. The pairs 26005/26006 and
		// 26008/26009 follow the same pattern, and each pair shares one position.
		initComponent(26002, StringTable.instance.get(11611), 1, 16, 21, StringTable.instance.get(3624), -1, 26003,1);
		setupSingleSlot(26003, StringTable.instance.get(11611), 2, 21, 21, 26004);
		initComponent(26005, StringTable.instance.get(11641), 1, 36, 36, StringTable.instance.get(11673), -1, 26006, 1);
		setupSingleSlot(26006, StringTable.instance.get(11641), 2, 36, 36, 26007);
		initComponent(26008, StringTable.instance.get(11681), 1, 36, 36, StringTable.instance.get(11712), -1, 26009,1);
		setupSingleSlot(26009, StringTable.instance.get(11681), 2, 36, 36, 26010);
		setupText(26011, StringTable.instance.get(11728), assets, 2, 16750623, false, true);
		setupText(26012, StringTable.instance.get(11756), assets, 1, 16750623, false, true);
		setupText(26013, StringTable.instance.get(1852), assets, 1, 16777215, false, true);

		//Create slots
		widget.allocateSlots(11);
		widget.setSlot(0, 26001, 15, 15);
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


		// Builds the scrolling grid 26014. The text ids skip every third value, 26017, 26020 and
		// so on, so 56 texts in 28 pairs cover 26015 to 26097.
		Widget child = createDefaultEntry(26014);
		setupText(26015, "", assets, 0, 16777215, true, true);
		setupText(26016, "", assets, 0, 16777215, true, true);
		setupText(26018, "", assets, 0, 16777215, true, true);
		setupText(26019, "", assets, 0, 16777215, true, true);
		setupText(26021, "", assets, 0, 16777215, true, true);
		setupText(26022, "", assets, 0, 16777215, true, true);
		setupText(26024, "", assets, 0, 16777215, true, true);
		setupText(26025, "", assets, 0, 16777215, true, true);
		setupText(26027, "", assets, 0, 16777215, true, true);
		setupText(26028, "", assets, 0, 16777215, true, true);
		setupText(26030, "", assets, 0, 16777215, true, true);
		setupText(26031, "", assets, 0, 16777215, true, true);
		setupText(26033, "", assets, 0, 16777215, true, true);
		setupText(26034, "", assets, 0, 16777215, true, true);
		setupText(26036, "", assets, 0, 16777215, true, true);
		setupText(26037, "", assets, 0, 16777215, true, true);
		setupText(26039, "", assets, 0, 16777215, true, true);
		setupText(26040, "", assets, 0, 16777215, true, true);
		setupText(26042, "", assets, 0, 16777215, true, true);
		setupText(26043, "", assets, 0, 16777215, true, true);
		setupText(26045, "", assets, 0, 16777215, true, true);
		setupText(26046, "", assets, 0, 16777215, true, true);
		setupText(26048, "", assets, 0, 16777215, true, true);
		setupText(26049, "", assets, 0, 16777215, true, true);
		setupText(26051, "", assets, 0, 16777215, true, true);
		setupText(26052, "", assets, 0, 16777215, true, true);
		setupText(26054, "", assets, 0, 16777215, true, true);
		setupText(26055, "", assets, 0, 16777215, true, true);
		setupText(26057, "", assets, 0, 16777215, true, true);
		setupText(26058, "", assets, 0, 16777215, true, true);
		setupText(26060, "", assets, 0, 16777215, true, true);
		setupText(26061, "", assets, 0, 16777215, true, true);
		setupText(26063, "", assets, 0, 16777215, true, true);
		setupText(26064, "", assets, 0, 16777215, true, true);
		setupText(26066, "", assets, 0, 16777215, true, true);
		setupText(26067, "", assets, 0, 16777215, true, true);
		setupText(26069, "", assets, 0, 16777215, true, true);
		setupText(26070, "", assets, 0, 16777215, true, true);
		setupText(26072, "", assets, 0, 16777215, true, true);
		setupText(26073, "", assets, 0, 16777215, true, true);
		setupText(26075, "", assets, 0, 16777215, true, true);
		setupText(26076, "", assets, 0, 16777215, true, true);
		setupText(26078, "", assets, 0, 16777215, true, true);
		setupText(26079, "", assets, 0, 16777215, true, true);
		setupText(26081, "", assets, 0, 16777215, true, true);
		setupText(26082, "", assets, 0, 16777215, true, true);
		setupText(26084, "", assets, 0, 16777215, true, true);
		setupText(26085, "", assets, 0, 16777215, true, true);
		setupText(26087, "", assets, 0, 16777215, true, true);
		setupText(26088, "", assets, 0, 16777215, true, true);
		setupText(26090, "", assets, 0, 16777215, true, true);
		setupText(26091, "", assets, 0, 16777215, true, true);
		setupText(26093, "", assets, 0, 16777215, true, true);
		setupText(26094, "", assets, 0, 16777215, true, true);
		setupText(26096, "", assets, 0, 16777215, true, true);
		setupText(26097, "", assets, 0, 16777215, true, true);

		createListDefinition(26099);

		// 57 slots: the 56 texts, then list 26099 in slot 56.
		child.allocateSlots(57);
		// Each pair stacks two texts 10 apart. Columns sit 89 apart at x 49, 138, 227, 316 and
		// 405, and rows sit 60 apart from y 32 to 332. The last row has only three columns.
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

		// A scroll limit of 500 against a height of 217.
		child.width  = 450;
		child.height = 217;
		child.scrollLimit  = 500;
	}

	public static final void initSideScreen(TaggedFont[] assets) {
		// Component 1644 must already exist with childIds, childX and childY of at least 27
		// entries, because entries 24 to 26 are overwritten below.
		Widget navigation = registry[1644];

		// Three sprites from one archive name, at indices 0, 1 and 2.
		initItemDefinition(15101, 0, StringTable.instance.get(15324));
		initItemDefinition(15102, 1, StringTable.instance.get(15324));
		initItemDefinition(15109, 2, StringTable.instance.get(15324));

		// These ids become bare widgets, with uid and parentId left at 0.
		createEmptyWidget(21338);
		createEmptyWidget(21344);
		createEmptyWidget(21342);
		createEmptyWidget(21341);
		createEmptyWidget(21340);

		createEmptyWidget(15103);
		createEmptyWidget(15104);

		navigation.childIds[24] = 15102;
		navigation.childX[24]    = 110;
		navigation.childY[24] = 205;

		navigation.childIds[25] = 15109;
		navigation.childX[25]    = 39;
		navigation.childY[25] = 240;

		// Entry 26 now points at 27650, which is built just below.
		navigation.childIds[26] = 27650;
		navigation.childX[26]    = 0;
		navigation.childY[26] = 0;

		Widget child = createDefaultEntry(27650);

		// createEntry builds 27651 here. patchNavigation, which load runs later, builds it again
		// with initComponent, and that later version remains.
		createEntry(27651, 2, StringTable.instance.get(15191), StringTable.instance.get(15216));
		initComponent(27653, StringTable.instance.get(15191), 1, 40, 40, StringTable.instance.get(15271), -1, 27655,1);
		setupSingleSlot(27655, StringTable.instance.get(15230), 1, 40, 40, 27665);
		initComponent(27654, StringTable.instance.get(15191), 3, 40, 40, StringTable.instance.get(15348), -1, 27657,1);
		setupSingleSlot(27657, StringTable.instance.get(15230), 3, 40, 40, 27666);

		allocateSlots(6, child);
		setSlot(27651, 75, 205, 0, child);
		setSlot(27653, 23, 205, 2, child);
		setSlot(27654, 127, 205, 3, child);
		setSlot(27655, 23, 205, 4, child);
		setSlot(27657, 127, 205, 5, child);
	}

	/**
	 * Builds two 34 by 34 sprites under parent 5608, so each call claims two consecutive ids. uid
	 * is clickable, with actionType 4 and compare type 1 against requiredValue through script {5,
	 * variableId, 0}. uid + 1 uses compare type 2 against col + 1 through script {2, 5, 0} and
	 * draws sprite index row.
	 */
	public static final void defineButtonPair(int uid, int requiredValue, int variableId, int col, int row, String text) {
				Widget widget = createDefinition(uid);
				widget.uid = uid;
				widget.parentId = 5608;
				widget.kind = 5;
				widget.actionType = 4;
				widget.animation = 0;
				widget.flags= 0;
				widget.hoverTargetId = -1;
				widget.glyph = getCachedSprite(0, StringTable.instance.get(20420));
				widget.downFrame = getCachedSprite(1, StringTable.instance.get(20420));
				widget.width = 34;
				widget.height = 34;
				widget.valueCompareTypes  = new int[1];
				widget.requiredValues = new int[1];
				widget.valueCompareTypes[0] = 1;
				widget.requiredValues[0] = requiredValue;
				widget.valueScripts = new int[1][3];
				widget.valueScripts[0][0] = 5;
				widget.valueScripts[0][1] = variableId;
				widget.valueScripts[0][2] = 0;
				widget.tooltip = StringTable.instance.get(11532);

				Widget child = createDefinition(uid+1);

				child.uid = uid+1;
				child.parentId = 5608;
				child.kind = 5;
				child.actionType   = 0;
				child.animation   = 0;
				child.flags = 0;
				child.hoverTargetId = -1;
				child.glyph = getCachedSprite(row, StringTable.instance.get(20431));
				child.downFrame = getCachedSprite(row, StringTable.instance.get(20445));
				child.width = 34;
				child.height = 34;
				child.valueCompareTypes  = new int[1];
				child.requiredValues = new int[1];
				child.valueCompareTypes[0] = 2;
				child.requiredValues[0] = col + 1;
				child.valueScripts = new int[1][3];
				child.valueScripts[0][0] = 2;
				child.valueScripts[0][1] = 5;
				child.valueScripts[0][2] = 0;
			}

	/**
	 * The enabled argument is stored as given.
	 */
	public static final void defineTextElement(int uid, int index, boolean enabled, int color, String name) {

				Widget widget = createDefaultEntry(uid);
				widget.uid  = uid;
				widget.parentId = uid;
				widget.kind = 9;
				// The byte cast keeps index values 0 to 127 as given. Larger values wrap to
				// negative.
				widget.flags  = (byte)(index);
				widget.enabled  = enabled;
				widget.hoverTargetId = -1;
				widget.actionType  = 0;
				widget.animation    = 0;
				widget.color    = color;
				widget.name = name;
			}

	/**
	 * Prepends a fixed string-table prefix to text. registry[id] must already exist, or this
	 * throws NullPointerException.
	 */
	protected static final void setTooltip(int id, String text) {
		registry[id].tooltip = new StringBuilder(StringTable.instance.get(20405)).append(text).toString();
	}

	/**
	 * This consumes three ids. uid is the button, panelUid is the scrolling 512x334 container it
	 * links to, and panelUid+1 is the text element inside that container.
	 */
	public static final void defineTabPair(int uid, int panelUid, int tabIndex, String text) {
			Widget widget = createDefinition(uid);
			widget.uid = uid;
			widget.parentId = 5608;
			widget.kind = 5;
			widget.actionType   = 0;
			widget.animation    = 0;
			widget.flags = 0;
			widget.hoverTargetId = panelUid;
			widget.downFrame = getCachedSprite(0, StringTable.instance.get(20379));
			widget.glyph = getCachedSprite(0, StringTable.instance.get(20379));
			widget.width = 34;
			widget.height = 34;

			Widget child = createDefinition(panelUid);
			child.uid = panelUid;
			child.parentId = 5608;
			child.kind = 0;
			child.actionType   = 0;
			child.animation   = 0;
			child.flags = 0;
			child.hoverTargetId = -1;
			child.width = 512;
			child.height = 334;
			// header is set on the container, as on the other linked containers in this file.
			child.header  = true;

			// The text element uses index 0, enabled false and colour 0.
			defineTextElement(panelUid + 1, 0, false, 0, text);

			allocateSlots(1, child);
			setSlot(panelUid + 1, 0, 0, 0, child);
		}

	/**
	 * Lays out container 1151 with grid 12424 in slot 0, widget 1195 in slot 1, and the 61 statIds
	 * in slots 2 to 62, which is why 63 slots are allocated. It then reshapes the grid's decoded
	 * child positions and builds the small text panel 1196.
	 */
	public static final void initStatGrid(TaggedFont[] assets) {
		final Widget bar = createDefinition(1151);
		final Widget statlist = createDefinition(1196);
		// 12424 is read rather than created, so it must already be in the registry.
		final Widget grid = registry[12424];
		grid.scrollLimit = 0;
		grid.height = 260;
		grid.width = 190;

		int[] statIds = {1196, 1199, 1206, 1215, 1224, 1231, 1240, 1249, 1258, 1267, 1274, 
				1283, 1573, 1290, 1299, 1308, 1315, 1324, 1333, 1340, 1349, 1358, 1367, 1374, 1381, 1388,
				1397, 1404, 1583, 12038, 1414, 1421, 1430, 1437, 1446, 1453, 1460, 1469, 15878, 1602, 1613, 
				1624, 7456, 1478, 1485, 1494, 1503, 1512, 1521, 1530, 1544, 1553, 1563, 1593, 1635, 12426, 12436,
				12446, 12456, 6004, 18471};

		bar.allocateSlots(63);

		bar.setSlot(0, 12424, 13, 24);
		for (int i = 0; i < statIds.length; i++) {
			// The first 35 entries, i from 0 to 34, sit at y 183 and the rest at y 8. Every entry
			// uses x 5.
			final int yLoc = i > 34 ? 8 : 183;
			bar.setSlot(1, 1195, 13, 24);
			bar.setSlot(i + 2, statIds[i], 5, yLoc);
			
			// 1195 is rebuilt on every pass and its link to 1196 is set again, so the widget left
			// is the one from the last pass.
			createEntry(1195, 1, StringTable.instance.get(11848), StringTable.instance.get(11859));
			registry[1195].hoverTargetId = 1196;
		}

		for (int i = 0; i < statIds.length; i++) {
			if (i < 60) {
				// childX 0 to 59 grow by 24. Index 60 keeps its current x, so childX needs at
				// least 60 entries.
				grid.childX[i] += 24;
			}
			// These eight indices drop the +24 shift and move to x 0. Their y values are set just
			// below.
			if (i == 6 || i == 12 || i == 19 || i == 35 || i == 41 || i == 44 || i == 49 || i == 51) {
				grid.childX[i] = 0;
			}
			// These eight entries form a column at x 0 from y 24 to 192. Index 49 gets 96 and
			// index 44 gets 120, so the array order differs from the order from top to bottom.
			grid.childY[6]  = 24;
			grid.childY[12] = 48;
			grid.childY[19] = 72;
			grid.childY[49] = 96;
			grid.childY[44] = 120;
			grid.childY[51] = 144;
			grid.childY[35] = 170;
			grid.childY[41] = 192;
		}
        statlist.header = true;
		setupText(1197, StringTable.instance.get(12656), assets, 1, 16685087, true, true);
		// These values are assigned after setupText, so they are the ones that remain.
		registry[1197].width = 174;
		registry[1197].height = 68;

		setupText(1198, StringTable.instance.get(12679), assets, 0, 11495962, true, true);

        setupText(18998, StringTable.instance.get(12708), assets, 0, 11495962, true, true);
        setupText(18999, StringTable.instance.get(12741), assets, 0, 11495962, true, true);

		statlist.allocateSlots(4);

		statlist.setSlot(0, 1197, 3, 4);

		statlist.setSlot(1, 1198, 91, 23);
		statlist.setSlot(2, 18998, 91, 34);

		statlist.setSlot(3, 18999, 91, 45);

		createEntry(19000, 1, StringTable.instance.get(12773), StringTable.instance.get(11859));
	}

	/**
	 * Builds default entry 12855 with 50 slots. The first 25 ids form a grid four wide. The other
	 * 25 all sit at x 4, at y 181 for indices 25 to 40 and at y 1 from index 41 on.
	 */
	public static final void initEquipGrid(TaggedFont[] assets) {
		final Widget equipView = createDefaultEntry(12855);
        createEntry(12856, 1, StringTable.instance.get(11848), StringTable.instance.get(11859));
        registry[12856].hoverTargetId = 1196; //set link..

		final int[] equipSlotIds = { 12856, 12939, 12987, 13035, 12901, 12861, 13045, 12963, 13011, 13053, 12919, 12881,
				13061, 12951, 12999, 13069, 12911, 12871, 13079, 12975, 13023, 13087, 12929, 12891,
				13095, 1196, 12940, 12988, 13036, 12902, 12862, 13046, 12964, 13012, 13054, 12920, 12882, 13062, 12952, 13000, 13070, 12912, 12872, 13080, 12976, 13024, 13088, 12930, 12892, 13096};
		equipView.allocateSlots(equipSlotIds.length);

		// x runs 18, 63, 108 and 153. The next step reaches 198, which is above 175, so x resets
		// to 18 and y moves down 28. Rows sit at y 8, 36, 64 and so on, and index 24 starts a
		// seventh row at y 176.
		int xPos = 18;
		int yPos = 8;
		for (int i = 0; i < equipSlotIds.length; i++) {
			if (xPos > 175) {
				xPos = 18;
				yPos += 28;
			}
			if (i < 25) {
				equipView.setSlot(i, equipSlotIds[i], xPos, yPos);
			}
			// For these indices yPos is overwritten on every pass, so the wrap logic above no
			// longer affects where they land.
			if (i >  24) {
				yPos = i < 41 ? 181 : 1;
				equipView.setSlot(i, equipSlotIds[i], 4, yPos);
			}

			xPos += 45;
		}

	}

	/**
	 * Builds interface 5608 with its tab buttons and lays out its children.
	 */
	public static final void loadInterfaceDefs(TaggedFont[] assets) {
		Widget container = createDefinition(5608);
		// 687 must already be in the registry. Only its colour, fixed flag and name change here.
		Widget titleWidget = Widget.registry[687];
		initItemDefinition(5651, 0, StringTable.instance.get(18476));
		titleWidget.color = 16750623;
		titleWidget.fixed = true;
		titleWidget.name = StringTable.instance.get(18490);
		// The six int arrays and panelTexts are parallel, each with 26 entries, one per tab. Entry
		// i of each belongs to tab i, so they must grow or shrink together.
		int[] tabIds = {
			18016, 18017, 18018, 18019, 18020, 18021, 18022, 18023, 18024,
			18025, 18026, 18027, 18028, 18029, 18030, 18031, 18032, 18033,
			18034, 18035, 18036, 18037, 18038, 18039, 18040, 18041
		};
		// Each entry is the x position of the matching id in tabIds, as passed to setSlot below.
		int[] tabX = {
			8, 44, 80, 114, 150, 8, 44, 80, 116, 152, 8, 42, 78, 116,
			152, 8, 44, 80, 116, 150, 6, 44, 80, 116, 150, 6
		};
		// Each entry is the y position of the matching id in tabIds, as passed to setSlot below.
		int[] tabY = {
			6, 6, 6, 4, 4, 42, 42, 42, 42, 42, 79, 76, 76, 78, 78, 114,
			114, 114, 114, 112, 148, 150, 150, 150, 148, 184
		};
		// Tab i links to panelIds[i], and that panel's text is panelTexts[i]. Panel ids step by 2
		// because defineTabPair also claims panelId + 1 for the text.
		int[] panelIds = {
			18050, 18052, 18054, 18056, 18058, 18060, 18062, 18064, 18066,
			18068, 18070, 18072, 18074, 18076, 18078, 18080, 18082, 18084,
			18086, 18088, 18090, 18092, 18094, 18096, 18098, 18100
		};
		// Each entry is the x position of the matching id in panelIds.
		int[] panelX = {
			12, 8, 20, 12, 24, 2, 2, 6, 6, 50, 6, 6, 10, 6, 6, 5, 5, 
			5, 5, 5, 18, 28, 28, 50, 1, 1
		};
		// Each entry is the y position of the matching id in panelIds.
		int[] panelY = {
			42, 42, 42, 42, 42, 80, 80, 80, 80, 80, 118, 118, 118, 118,
			118, 150, 150, 150, 150, 150, 105, 80, 65, 65, 65, 110
		};
		String[] panelTexts = {
			StringTable.instance.get(18496), StringTable.instance.get(18545), StringTable.instance.get(18602), StringTable.instance.get(18658), 
			StringTable.instance.get(18705), StringTable.instance.get(18753), StringTable.instance.get(18802), StringTable.instance.get(18862),
			StringTable.instance.get(18918), StringTable.instance.get(18999), StringTable.instance.get(19058), StringTable.instance.get(19111), 
			StringTable.instance.get(19158), StringTable.instance.get(19207), StringTable.instance.get(19257), StringTable.instance.get(19315), 
			StringTable.instance.get(19373), StringTable.instance.get(19433), StringTable.instance.get(19495), StringTable.instance.get(19553), 
			StringTable.instance.get(19601), StringTable.instance.get(19651), StringTable.instance.get(19717), StringTable.instance.get(19790), 
			StringTable.instance.get(19863), StringTable.instance.get(19946)
		};
		// childIds, x and y are parallel arrays of 54 entries and fill slots 0 to 53. The first 18
		// ids also receive the childTooltips labels.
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
		String[] childTooltips = {
			StringTable.instance.get(20026), StringTable.instance.get(20037), StringTable.instance.get(20055), StringTable.instance.get(20074),
			StringTable.instance.get(20084), StringTable.instance.get(20104), StringTable.instance.get(20122), StringTable.instance.get(20136),
			StringTable.instance.get(20147), StringTable.instance.get(20160), StringTable.instance.get(20171), StringTable.instance.get(20189),
			StringTable.instance.get(20209), StringTable.instance.get(20228), StringTable.instance.get(20250), StringTable.instance.get(20269),
			StringTable.instance.get(20281), StringTable.instance.get(20292) 
		};
		// Each call builds uid and uid + 1, so these eight calls cover 18000 to 18015, the ids at
		// child indices 36 to 51.
		defineButtonPair(18000, 0, 601, 7, 0, StringTable.instance.get(20298));
		defineButtonPair(18002, 0, 602, 8, 1, StringTable.instance.get(20308));
		defineButtonPair(18004, 0, 603, 25, 2, StringTable.instance.get(20320));
		defineButtonPair(18006, 0, 604, 26, 3, StringTable.instance.get(20329));
		defineButtonPair(18008, 0, 605, 43, 4, StringTable.instance.get(20341));
		defineButtonPair(18010, 0, 606, 44, 5, StringTable.instance.get(20351));
		defineButtonPair(18012, 0, 607, 59, 6, StringTable.instance.get(20364));
		defineButtonPair(18014, 0, 608, 69, 7, StringTable.instance.get(20373));
		// The bound of 18 must equal childTooltips.length, or the lookup runs past the array.
		for (int index = 0; index < 18; index++) {
			setTooltip(childIds[index], childTooltips[index]);
		}
		// Tab i passes i as its index, so the order of tabIds, panelIds and panelTexts fixes each
		// tab's index.
		for (int index = 0; index < 26; index++) {
			defineTabPair(tabIds[index], panelIds[index], index, panelTexts[index]);
		}
		// 106 slots: 54 fixed children, 26 tabs and 26 panels, and 54 + 26 + 26 = 106.
		container.allocateSlots(88 + 8 + 9 + 1);
		// The loop below writes index 52 again and places 5651 at 65, 242 from the x and y arrays,
		// so this position does not remain.
		container.setSlot(52, 5651, 70, 242);
		for (int index = 0; index < 54; index++) {
			container.setSlot(index, childIds[index], x[index], y[index]);
		}
		// The tab ids fill slots 54 to 79. Each position comes from tabX and tabY at the same
		// counter.
		int pos = 54;
		int counter = 0;
		for (int element : tabIds) {
			container.setSlot(pos, element, tabX[counter], tabY[counter]);
			pos++;
			counter++;
		}
		// The panel ids follow straight after the tabs and fill slots 80 to 105, with the counter
		// reset so they read panelX and panelY from index 0.
		counter = 0;
		for (int element : panelIds) {
			container.setSlot(pos, element, panelX[counter], panelY[counter]);
			pos++;
			counter++;
		}
	}
	
	/**
	 * Creates a tab button together with a child container that holds its text.
	 */
	public static final void defineCompositeWidget(int uid, int spriteId, int column,
			int width, int height, String tooltip,
			int panelUid, int subIndex2, int destinationIn,
			String panelText, TaggedFont[] assets) {
		Widget button = Widget.createDefaultEntry(uid);
		// Glyph and down frame share one record id. The down frame adds a string-table suffix, the
		// same pairing createSpriteEntry uses when both of its ids match.
		button.glyph = getCachedRecord(spriteId, "");
		button.downFrame = getCachedRecord(spriteId, StringTable.instance.get(2297));
		button.valueCompareTypes = new int[]{1};
		button.requiredValues = new int[]{1};
		// The value script holds {5, column, 0}, the same layout the image and text widgets below
		// use.
		button.valueScripts = new int[][]{{5, column, 0}};
		button.actionType = 4;
		button.width = width;
		// hoverTargetId stores the child container's id, which links the button to the container
		// created next.
		button.hoverTargetId = panelUid;
		button.parentId = button.uid = uid;
		button.kind = 5;
		button.height = height;
		button.tooltip = tooltip;
		// The child container takes the id panelUid. Its only text element is given the next
		// id, panelUid + 1.
		Widget child = Widget.createDefaultEntry(panelUid);
		child.header = true;
		child.kind = 0;
		child.actionType = 0;
		// A child hoverTargetId of -1 means it links to nothing further, unlike the button's
		// hoverTargetId above.
		child.hoverTargetId = -1;
		child.parentId = child.uid = panelUid;
		defineTextElement(panelUid + 1, 0, false, 0, panelText);
		allocateSlots(0+1, child);
		setSlot(panelUid + 1, 0, 0, 0, child);
	}

	/**
	 * Defines a button-image widget; a negative image index leaves that sprite empty.
	 */
	public static final void defineImageWidget(int uid1, int image1, int selectedImage, int uid2, int column) {
		Widget widget = createDefinition(uid1);
		widget.uid = uid1;
		widget.parentId = uid1;
		widget.kind = 5;
		widget.actionType = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.valueCompareTypes = new int[1];
		widget.requiredValues = new int[1];
		widget.valueCompareTypes[0] = 1;
		widget.requiredValues[0] = uid2;
		widget.valueScripts = new int[1][3];
		widget.valueScripts[0][0] = 5;
		widget.valueScripts[0][1] = column;
		widget.valueScripts[0][2] = 0;
		// A negative index leaves the sprite null. Any other index must be within
		// DefinitionEntry.runtimeDefs, or the lookup throws.
		widget.glyph = image1 < 0 ? null : DefinitionEntry.runtimeDefs[image1];
		widget.downFrame = selectedImage < 0 ? null : DefinitionEntry.runtimeDefs[selectedImage];
	}
	
	/**
	 * Like the image widget, but both sprites are looked up under the same name.
	 */
	public static final void defineNamedImageWidget(int uid1, int image1, int image2, String spriteName, 
			int uid2, int column) {
		Widget widget = createDefinition(uid1);
		widget.uid = uid1;
		widget.parentId = uid1;
		widget.kind = 5;
		widget.actionType = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.valueCompareTypes = new int[1];
		widget.requiredValues = new int[1];
		widget.valueCompareTypes[0] = 1;
		widget.requiredValues[0] = uid2;
		widget.valueScripts = new int[1][3];
		widget.valueScripts[0][0] = 5;
		widget.valueScripts[0][1] = column;
		widget.valueScripts[0][2] = 0;
		// Both sprites share the name spriteName but can use different indices. Passing the same
		// index twice gives identical normal and selected sprites.
		widget.glyph = getCachedSprite(image1, spriteName);		
		widget.downFrame = getCachedSprite(image2, spriteName);
	}

	/**
	 * Defines a widget linked to a child container holding two further widgets.
	 */
	public static final void defineLinkedWidget(int uid, int actionType, int childUid, int spriteIndex, String spriteName,
			int width, int height, String tooltip, int uid3, int x2,
			String selectedImageName2, int uid2, String statLabel, int x1, int y1) {
		Widget widget = createDefinition(uid);
		widget.uid = uid;
		widget.parentId = uid;
		widget.kind = 5;
		widget.actionType = actionType;
		widget.animation = 0;
		widget.flags = 0;
		// childUid is both this widget's hoverTargetId and the id of the child created below, so
		// the widget links to that child.
		widget.hoverTargetId = childUid;		
		widget.glyph = getCachedSprite(spriteIndex, spriteName);
		widget.width = width;
		widget.tooltip = tooltip;
		widget.height = height;		
		Widget child = Widget.createDefinition(childUid);
		child.parentId = childUid;
		child.uid = childUid;
		child.kind = 0;
		child.actionType = 0;
		// The child is 550 wide, while the widgets made by defineNamedImageWidget are 512 wide.
		child.width = 550;
		child.height = 334;
		child.header = true;
		child.hoverTargetId = -1;
		// Both image indices come from x2, so the normal and selected sprites are the same. The
		// image compares against 0 through script {5, 0, 0}.
		defineNamedImageWidget(uid3, x2, x2, selectedImageName2, 0, 0);
		// setupIcon gives uid2 a parentId of uid, pointing back at the outer widget, and uses
		// statLabel as both actionText and name.
		setupIcon(uid2, uid, statLabel, statLabel, 0, 0);
		allocateSlots(2, child);
		setSlot(uid3, 15, 60, 0, child);
		setSlot(uid2, x1, y1, 1, child);
	}
	
	/**
	 * Defines a widget with explicit actionType, animation and sub index.
	 */
	public static final void defineStyledWidget(int uid, int actionType, int animation, int hoverTargetId, int spriteIndex,
			String spriteName, int width, int height, 
			String tooltip) {
		Widget widget = createDefaultEntry(uid);
		widget.uid = uid;
		widget.parentId = uid;
		widget.kind = 5;
		widget.actionType = actionType;
		widget.animation = animation;
		widget.hoverTargetId = hoverTargetId;
		// The glyph and downFrame both come from the same (spriteIndex, name) lookup.
		widget.glyph = getCachedSprite(spriteIndex, spriteName);
		widget.downFrame = getCachedSprite(spriteIndex, spriteName);
		widget.width = width;
		widget.height = height;
		widget.tooltip = tooltip;
	}
	
	
	/**
	 * Defines a container holding a single item definition child.
	 */
	public static final void defineWidgetWithChild(int uid, int spriteIndex, String spriteName, int width, 
			int height, int childUid) {
		Widget container = Widget.createDefaultEntry(uid);
		container.parentId = uid;
		container.uid = uid;
		container.kind = 0;
		container.actionType = 0;
		container.width = width;
		container.height = height;
		container.header = true;
		// Here hoverTargetId is -1, while defineStyledWidget sets it from a parameter.
		container.hoverTargetId = -1;
		initItemDefinition(childUid, spriteIndex, spriteName);
		allocateSlots(1, container);
		setSlot(childUid, 0, 0, 0, container);
	}

	/**
	 * Defines a text button with a fixed height of 16.
	 */
	public static final void defineButton(int id, String text, String tooltip, 
			int color, boolean centered,
			boolean fixed, TaggedFont[] assets, 
			int assetIndex, int width) {
		Widget button = createDefaultEntry(id);
		button.parentId = id;
		button.uid = id;
		button.kind = 4;
		button.actionType = 1;
		button.width = width;
		button.height = 16;
		button.animation = 0;
		// flags 31 here, while defineTabButton and the other text factories use 0.
		button.flags = 31;
		button.hoverTargetId = -1;
		button.centered = centered;
		button.fixed = fixed;
		// assetIndex must be a valid index into assets, or this throws.
		button.font = assets[assetIndex];
		button.name = text;
		button.actionText = "";
		// Both colours are fixed at 0xFF981F, whatever value is passed as color.
		button.clipMask = 16750623;
		button.color = 16750623;
		button.tooltip = tooltip;
	}
	
	/**
	 * Builds interface 41000.
	 */
	public static final void loadMainInterface(TaggedFont[] assets) {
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
		// Eleven slots, indices 0 to 10, filled below.
		allocateSlots(11, container);
		container.setSlot(0, 41001, 12, 10);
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
	public static final void loadSecondaryInterface(TaggedFont[] assets) {
		Widget container = createDefaultEntry(41500);
		initItemDefinition(41501, 2, StringTable.instance.get(13146));
		initComponent(41502, StringTable.instance.get(13146), 4, 16, 16, StringTable.instance.get(13160), 0, 41503, 1);
		setupSingleSlot(41503, StringTable.instance.get(13146), 5, 16, 16, 41504);
		initComponent(41505, "", 0, 85, 20, StringTable.instance.get(13173), 0, 41506, 1);
		initComponent(41507, "", 0, 85, 20, StringTable.instance.get(13177), 0, 41508, 1);
		initComponent(41509, "", 0, 85, 20, StringTable.instance.get(13183), 0, 41510, 1);
		createTextEntry(41511, StringTable.instance.get(13194), assets, 3, 16750623, true);
		allocateSlots(7, container);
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
	public static final void loadTabInterface(TaggedFont[] assets) {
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
		// Four text rows 18 apart at x 108, from y 216. The entries 42018 to 42021 sit beside them
		// at x 303, each one pixel higher than its row.
		createTextEntry(42014, StringTable.instance.get(13332), assets, 1, 16750623, true);
		createTextEntry(42015, StringTable.instance.get(13339), assets, 1, 16750623, true);
		createTextEntry(42016, StringTable.instance.get(13346), assets, 1, 16750623, true);
		createTextEntry(42017, StringTable.instance.get(13353), assets, 1, 16750623, true);	
		createEntry(42018, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42019, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42020, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		createEntry(42021, 6, StringTable.instance.get(13146), StringTable.instance.get(13360));
		allocateSlots(17, container);
		container.setSlot(0, 42001, 12, 10);
		container.setSlot(1, 42002, 473, 20);
		container.setSlot(2, 42003, 473, 20);
		container.setSlot(3, 42005, 21, 23);
		container.setSlot(4, 42007, 107, 23);
		container.setSlot(5, 42009, 193, 23);
		container.setSlot(6, 42011, 170, 74);
		container.setSlot(7, 42012, 71, 127);
		container.setSlot(8, 42013, 71, 146);
		container.setSlot(9, 42014, 108, 216);
		container.setSlot(10, 42015, 108, 234);
		container.setSlot(11, 42016, 108, 252);
		container.setSlot(12, 42017, 108, 270);
		container.setSlot(13, 42018, 303, 215);
		container.setSlot(14, 42019, 303, 233);
		container.setSlot(15, 42020, 303, 251);
		container.setSlot(16, 42021, 303, 269);
	}
	
	public static final void loadSmallInterface(TaggedFont[] assets) {
		Widget container = createDefaultEntry(920);
		initItemDefinition(921, 0, StringTable.instance.get(13698));		
		setupText(922, StringTable.instance.get(1852), assets, 0, 
				16750623, true, true);
		setupText(923, StringTable.instance.get(13715), assets, 0, 
				16750623, false, true);
		// Three slots, for indices 0 to 2.
		container.allocateSlots(2+0+1);
		container.setSlot(0, 921, 460, 14);
		container.setSlot(1, 922, 481, 29);	
		container.setSlot(2, 923, 465, 19);
	}
	
	/**
	 * Defines a text button with a fixed height of 11 and the given text color.
	 */
	public static final void defineTabButton(int uid, String text, String tooltip,
			TaggedFont[] assets, int assetIndex, int color,
			boolean centered, boolean fixed, int width) {
		Widget button = createDefaultEntry(uid);
		button.uid = uid;
		button.parentId = uid;
		button.kind = 4;
		button.actionType = 1;
		button.width = width;
		button.height = 11;
		button.animation = 0;
		button.flags = 0;
		button.hoverTargetId = -1;
		button.centered = centered;
		button.fixed = fixed;
		// assetIndex must index into assets, or this throws.
		button.font = assets[assetIndex];
		button.name = text;
		button.actionText = "";
		// Unlike defineButton, the text colour here comes from the caller, through color.
		button.color = color;
		// Unlike defineButton, clipMask is 0 and fillColor is set, while padding is cleared.
		button.clipMask = 0;
		button.fillColor = 16777215;
		button.padding = 0;
		button.tooltip = tooltip;
	}

    public static final void buildInventoryTable(TaggedFont[] assets) {
        Widget container = createDefinition(904);
        // Widget 149 must already be in the registry. Only its colour changes, and it is placed at
        // slot 27 below.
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
        // Each setupModel call here uses parent 904 and actionType 5. The two sprite indices pick
        // the normal and hover frames, requiredValue is what the check compares against, and the
        // last argument becomes the script variable.
        setupModel(152, 904, 30, 31, StringTable.instance.get(14489), 40, 40, StringTable.instance.get(14505), 1, 5, 173);
        // 906 to 912 compare 1 to 4 against variable 166. 930 to 934 count 4 down to 0 against
        // variable 168, and 941 to 945 do the same against variable 169.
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
        // 29 slots for indices 0 to 28, and this must run before the first setSlot.
        container.allocateSlots(29);
        // shiftx and shifty offset only slots 0 to 16. They add 0 to x and 2 to y, so slot 0 lands
        // at 13, 12.
        int shiftx = 0;
        int shifty = 2;
        container.setSlot(0, 905, 13 + shiftx, 10 + shifty);
        container.setSlot(1, 906, 48 + shiftx, 18 + shifty);
        container.setSlot(2, 908, 80 + shiftx, 18 + shifty);
        container.setSlot(3, 910, 112 + shiftx, 18 + shifty);
        container.setSlot(4, 912, 144 + shiftx, 18 + shifty);
        container.setSlot(5, 907, 14 + shiftx, 55 + shifty);
        container.setSlot(6, 930, 49 + shiftx, 61 + shifty);
        container.setSlot(7, 931, 75 + shiftx, 61 + shifty);
        container.setSlot(8, 932, 101 + shiftx, 61 + shifty);
        container.setSlot(9, 933, 127 + shiftx, 61 + shifty);
        container.setSlot(10, 934, 151 + shiftx, 61 + shifty);
        container.setSlot(11, 909, 13 + shiftx, 99 + shifty);
        container.setSlot(12, 941, 49 + shiftx, 104 + shifty);
        container.setSlot(13, 942, 75 + shiftx, 104 + shifty);
        container.setSlot(14, 943, 101 + shiftx, 104 + shifty);
        container.setSlot(15, 944, 127 + shiftx, 104 + shifty);
        container.setSlot(16, 945, 151 + shiftx, 104 + shifty);
        container.setSlot(17, 913, 15, 153);
        container.setSlot(18, 955, 19, 159);
        container.setSlot(19, 915, 75, 153);
        container.setSlot(20, 953, 79, 160);
        container.setSlot(21, 957, 135, 153);
        container.setSlot(22, 951, 139, 159);
        container.setSlot(23, 12464, 15, 208);
        container.setSlot(24, 949, 20, 213);
        container.setSlot(25, 152, 75, 208);
        container.setSlot(26, 947, 87, 212);
        container.setSlot(27, 149, 80, 231);
        container.setSlot(28, 17255, 135, 208);
    }

    public static final void buildPlayerTable(TaggedFont[] assets) {
        Widget firstPanel = createDefaultEntry(638);
        // Slots are allocated before any setSlot call. Slot 3 names 29160, the scrolling list
        // built just after.
        allocateSlots(4, firstPanel);
        setupCheckbox(29155, StringTable.instance.get(13723), 16750623, false, true, 52, assets, 3);
        defineLabeledItem(29156, 1, StringTable.instance.get(13737), 18, 18, StringTable.instance.get(13763), 1);
        initItemDefinition(29157, 0, StringTable.instance.get(13737));
        setSlot(29155, 10, 5, 0, firstPanel);
        setSlot(29156, 165, 5, 1, firstPanel);
        setSlot(29157, 3, 24, 2, firstPanel);
        setSlot(29160, 5, 29, 3, firstPanel);
        Widget wrapper = createDefaultEntry(29160);
        wrapper.height = 214;
        wrapper.width = 165;
        wrapper.scrollLimit = 1700;
        wrapper.header = false;
        // 105 slots: seven fixed entries in slots 0 to 6, plus the 98 buttons 29167 to 29264 in
        // slots 7 to 104.
        allocateSlots(105, wrapper);
        setupCheckbox(29161, "Player", 16750623, false, true, 52, assets, 3);
        setupCheckbox(663, "Player", 16750623, false, true, 52, assets, 3);
        defineTabButton(29162, "", StringTable.instance.get(13784), assets, 0, 16711680, false, true, 150);
        defineTabButton(29163, "", StringTable.instance.get(13784), assets, 0, 16711680, false, true, 150);
        defineTabButton(29164, "", StringTable.instance.get(13784), assets, 0, 16711680, false, true, 150);
        defineTabButton(29165, "", StringTable.instance.get(13784), assets, 0, 16711680, false, true, 150);
        defineTabButton(29166, "", StringTable.instance.get(13784), assets, 0, 16711680, false, true, 150);
        // These five rows step 13 apart, from y 22 to 74.
        setSlot(29161, 4, 4, 0, wrapper);
        setSlot(29162, 8, 22, 1, wrapper);
        setSlot(29163, 8, 35, 2, wrapper);
        setSlot(29164, 8, 48, 3, wrapper);
        setSlot(29165, 8, 61, 4, wrapper);
        setSlot(29166, 8, 74, 5, wrapper);
        setSlot(663, 4, 90, 6, wrapper);
        int buttonY = 108;
        int slot = 7;
        for (int buttonId = 29167; buttonId <= 29264; buttonId++) {
            defineTabButton(buttonId, "", StringTable.instance.get(13798), assets, 0, 16711680, false, true, 150);
            // buttonY fills the same argument that ypos fills in the block below, so the buttons
            // stack: 108, 122, 136, and so on up to 108 + 97 * 14 = 1466, which is under the
            // scrollLimit of 1700.
            setSlot(buttonId, 8, buttonY, slot, wrapper);
            slot++;
            // Each button sits 14 below the last, one more than the 13 between 29162 and 29166
            // above.
            buttonY += 14;
        }
        Widget secondPanel = createDefaultEntry(29265);
        // Any exception inside this block is printed, and the rest of the second panel is skipped.
        // The first panel built above is unaffected.
        try {
            allocateSlots(4, secondPanel);
            setupCheckbox(29266, StringTable.instance.get(13803), 16750623, false, true, -1, assets, 2);
            defineLabeledItem(29267, 2, StringTable.instance.get(13737), 18, 18, StringTable.instance.get(13824), 1);
            initItemDefinition(29269, 0, StringTable.instance.get(13737));
            setSlot(29266, 10, 5, 0, secondPanel);
            setSlot(29267, 165, 5, 1, secondPanel);
            setSlot(29269, 3, 24, 2, secondPanel);
            setSlot(29268, 5, 29, 3, secondPanel);
            Widget secondList = createDefaultEntry(29268);
            secondList.height = 214;
            secondList.width = 165;
            secondList.scrollLimit = 1700;
            secondList.header = false;
            // 29 slots, for indices 0 to 28.
            allocateSlots(29, secondList);
            // Rows step 15 from y 6, so index 28 lands at 6 + 28 * 15 = 426.
            int ypos = 6;
            // The ids are placed first and built by the defineTabButton calls below. setSlot
            // records only ids, so this order works.
            setSlot(29295, 8, ypos, 0, secondList);
            ypos += 15;
            setSlot(29287, 8, ypos, 1, secondList);
            ypos += 15;
            setSlot(29305, 8, ypos, 2, secondList);
            ypos += 15;
            setSlot(29306, 8, ypos, 3, secondList);
            ypos += 15;
            setSlot(29307, 8, ypos, 4, secondList);
            ypos += 15;
            setSlot(29308, 8, ypos, 5, secondList);
            ypos += 15;
            setSlot(29309, 8, ypos, 6, secondList);
            ypos += 15;
            setSlot(29310, 8, ypos, 7, secondList);
            ypos += 15;
            setSlot(29311, 8, ypos, 8, secondList);
            ypos += 15;
            setSlot(29312, 8, ypos, 9, secondList);
            ypos += 15;
            setSlot(29313, 8, ypos, 10, secondList);
            ypos += 15;
            setSlot(29314, 8, ypos, 11, secondList);
            ypos += 15;
            setSlot(29315, 8, ypos, 12, secondList);
            ypos += 15;
            setSlot(29316, 8, ypos, 13, secondList);
            ypos += 15;
            setSlot(29317, 8, ypos, 14, secondList);
            ypos += 15;
            setSlot(29318, 8, ypos, 15, secondList);
            ypos += 15;
            setSlot(29319, 8, ypos, 16, secondList);
            ypos += 15;
            setSlot(29320, 8, ypos, 17, secondList);
            ypos += 15;
            setSlot(29321, 8, ypos, 18, secondList);
            ypos += 15;
            setSlot(29322, 8, ypos, 19, secondList);
            ypos += 15;
            setSlot(29323, 8, ypos, 20, secondList);
            ypos += 15;
            setSlot(29324, 8, ypos, 21, secondList);
            ypos += 15;
            setSlot(29325, 8, ypos, 22, secondList);
            ypos += 15;
            setSlot(29326, 8, ypos, 23, secondList);
            ypos += 15;
            setSlot(29327, 8, ypos, 24, secondList);
            ypos += 15;
            setSlot(29328, 8, ypos, 25, secondList);
            ypos += 15;
            setSlot(29329, 8, ypos, 26, secondList);
            ypos += 15;
            setSlot(29330, 8, ypos, 27, secondList);
            ypos += 15;
            setSlot(29331, 8, ypos, 28, secondList);
            ypos += 15;
            // 29295, 29287, 29312 and 29322 use colours different from the red shared by the other
            // rows.
            defineTabButton(29295, StringTable.instance.get(13839), StringTable.instance.get(13860), assets, 0, 65280, false, true, 150);
            defineTabButton(29287, StringTable.instance.get(13878), StringTable.instance.get(13860), assets, 0, 16750623, false, true, 150);
            defineTabButton(29305, StringTable.instance.get(13889), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29306, StringTable.instance.get(13913), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29307, StringTable.instance.get(13930), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29308, StringTable.instance.get(13958), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29309, StringTable.instance.get(13978), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29310, StringTable.instance.get(13998), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29311, StringTable.instance.get(14025), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29312, StringTable.instance.get(14040), StringTable.instance.get(13860), assets, 0, 16750623, false, true, 150);
            defineTabButton(29313, StringTable.instance.get(14053), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29314, StringTable.instance.get(14078), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29315, StringTable.instance.get(14096), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29316, StringTable.instance.get(14125), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29317, StringTable.instance.get(14146), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29318, StringTable.instance.get(14167), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29319, StringTable.instance.get(14195), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29320, StringTable.instance.get(14211), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29321, StringTable.instance.get(14236), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29322, StringTable.instance.get(14265), StringTable.instance.get(13860), assets, 0, 16750623, false, true, 150);
            defineTabButton(29323, StringTable.instance.get(14276), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29324, StringTable.instance.get(14302), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29325, StringTable.instance.get(14320), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29326, StringTable.instance.get(14349), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29327, StringTable.instance.get(14370), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29328, StringTable.instance.get(14391), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29329, StringTable.instance.get(14419), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29330, StringTable.instance.get(14435), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
            defineTabButton(29331, StringTable.instance.get(14460), StringTable.instance.get(13860), assets, 0, 16711680, false, true, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a clickable sprite sized from its own image, with actionType 1 and hoverTargetId 52.
     * Glyph and downFrame share one lookup.
     */
    public static final void createEntry(int id, int spriteId, String spriteName, String tooltip) {
        Widget widget = registry[id] = new Widget();
        widget.uid = id;
        widget.parentId = id;
        widget.kind = 5;
        widget.actionType = 1;
        widget.animation = 0;
        widget.flags = 0;
        widget.hoverTargetId = 52;
        widget.glyph = getCachedSprite(spriteId, spriteName);
        widget.downFrame = getCachedSprite(spriteId, spriteName);
        // The size is taken from the loaded sprites, so the lookup must succeed. A null from
        // getCachedSprite makes these lines throw.
        widget.width = widget.glyph.width;
        widget.height = widget.downFrame.height;
        widget.tooltip = tooltip;
    }

    /**
     * Loads a sprite named by a string-table prefix, the id and a suffix, through the same cache
     * and key scheme as getCachedSprite. A failed load returns null and caches nothing, so the
     * next call tries again.
     */
    private static Sprite getCachedRecord(int id, String suffix) {
        // cache key: name hash shifted left by 8 plus the sprite id
        long key = (TextUtil.nameToLong(suffix) << 8) + id;
        Sprite sprite = (Sprite) cache.get(key);
        if (sprite != null) {
            return sprite;
        } else {
            try {
                sprite = new Sprite((new StringBuilder(StringTable.instance.get(12553))).append(id).append(suffix)
                        .toString());
                // Stored only after a successful load.
                cache.put(sprite, key);
                return sprite;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Leaves kind, actionType and hoverTargetId at their field defaults of 0, sizes the widget 512
     * by 334, and returns it for further setup.
     */
    public static final Widget createDefaultEntry(int id) {
        Widget widget = registry[id] = new Widget();
        widget.uid = id;
        widget.parentId = id;
        widget.width = 512;
        widget.height = 334;
        return widget;
    }

    public static final void createTextEntry(int id, String text, TaggedFont[] assets, int assetIndex, int color, boolean centered) {
        Widget widget = registry[id] = new Widget();
        // Centring is set only when requested. A new widget already defaults to false.
        if (centered) {
            widget.centered = true;
        }
        widget.fixed = true;
        // assets[assetIndex] throws if assetIndex is outside the array. This factory sets uid
        // only, so parentId stays 0.
        widget.font = assets[assetIndex];
        widget.name = text;
        widget.color = color;
        widget.uid = id;
        widget.kind = 4;
    }

    /**
     * registry[id] must already exist, and assetIndex must be inside assets, or this throws.
     */
    public static final void setFont(int id, TaggedFont[] assets, int assetIndex) {
        registry[id].font = assets[assetIndex];
    }

    /**
     * Loads both sprites from the static archive field, which load assigns before it calls the
     * builders. Kind 5 with no size set.
     */
    public static final void createPairEntry(int id, int sprite1, int sprite2, String spriteName) {
        Widget widget = registry[id] = new Widget();
        widget.glyph = getCachedSprite(sprite1, archive, spriteName);
        widget.downFrame = getCachedSprite(sprite2, archive, spriteName);
        widget.parentId = id;
        widget.uid = id;
        widget.kind = 5;
    }

    /**
     * Replaces only the glyph of an existing widget, using a record sprite with no suffix.
     */
    public static final void setPrimary(int id, int sprite) {
        registry[id].glyph = getCachedRecord(sprite, "");
    }

    /**
     * When both sprite ids match, the down frame comes from the same id with the string-table
     * suffix. Otherwise it comes from hoverSprite with no suffix.
     */
    public static final void createSpriteEntry(int id, int mainSprite, int hoverSprite, int width, int height, String text) {
        Widget widget = registry[id] = new Widget();
        widget.glyph = getCachedRecord(mainSprite, "");
        if (hoverSprite == mainSprite) {
            widget.downFrame = getCachedRecord(mainSprite, StringTable.instance.get(2297));
        } else {
            widget.downFrame = getCachedRecord(hoverSprite, "");
        }
        widget.tooltip = text;
        widget.animation = 0;
        widget.actionType = 1;
        widget.width = width;
        widget.hoverTargetId = 52;
        widget.parentId = id;
        widget.uid = id;
        widget.kind = 5;
        widget.height = height;
    }

    /**
     * hoverSprite is stored as the script variable in {5, hoverSprite, 0}. No sprite is loaded
     * from it. Glyph and down frame both come from mainSprite.
     */
    public static final void createAnimatedEntry(int id, int mainSprite, int hoverSprite, int width, int height, String text) {
        Widget widget = createDefaultEntry(id);
        widget.glyph = getCachedRecord(mainSprite, "");
        widget.downFrame = getCachedRecord(mainSprite, StringTable.instance.get(2297));
        widget.requiredValues = new int[1];
        widget.requiredValues[0] = 1;
        widget.valueCompareTypes = new int[1];
        widget.valueCompareTypes[0] = 1;
        widget.valueScripts = new int[1][3];
        widget.valueScripts[0][0] = 5;
        widget.valueScripts[0][1] = hoverSprite;
        widget.valueScripts[0][2] = 0;
        widget.actionType = 4;
        widget.width = width;
        widget.hoverTargetId = -1;
        widget.parentId = id;
        widget.uid = id;
        widget.kind = 5;
        widget.height = height;
        widget.tooltip = text;
    }

    public static final void createBlankEntry(int id) {
        // uid, parentId and every other field keep their defaults, so uid and parentId stay 0.
        registry[id] = new Widget();
    }

    /**
     * Lays out container 24959 with 46 slots, filled out of index order. Ids such as 8131, 8130,
     * 5387, 5386, 5383 and 5385 are placed without being built in this method.
     */
    public static final void buildItemList(TaggedFont[] assets) {
        Widget container = createDefinition(24959);
        allocateSlots(46, container);
        initItemDefinition(5293, 0, StringTable.instance.get(12788));
        setSlot(5293, 13, 1, 0, container);
        defineStyledWidget(5384, 3, 0, 5380, 1, StringTable.instance.get(12788), 25, 25, StringTable.instance.get(12809));
        // 5384 links to 5380, which holds sprite 5379. Both are placed at 472, 8.
        defineWidgetWithChild(5380, 2, StringTable.instance.get(12788), 25, 25, 5379);
        setSlot(5384, 472, 8, 3, container);
        setSlot(5380, 472, 8, 4, container);
        setupText(24049, StringTable.instance.get(12822), assets, 1, 16750623, true, true);
        setSlot(24049, 125, 307, 43, container);
        setSlot(8131, 89, 298, 5, container);
        setSlot(0, 9000, 9000, 6, container);
        setupText(24047, StringTable.instance.get(12829), assets, 1, 16750623, true, true);
        setSlot(24047, 54, 307, 44, container);
        setSlot(8130, 19, 298, 7, container);
        setSlot(0, 9000, 9000, 8, container);
        setSlot(5387, 212, 298, 9, container);
        setSlot(5386, 282, 298, 10, container);
        setSlot(0, 9000, 9000, 11, container);
        setupText(24055, StringTable.instance.get(12834), assets, 1, 16750623, true, true);
        setSlot(24055, 316, 307, 45, container);
        // Each defineLinkedWidget call claims four ids: the widget, its linked child, an image and
        // an icon. The image and icon are placed inside the child.
        defineLinkedWidget(22012, 5, 22013, 17, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12839), 22014, 18, StringTable.instance.get(12846),
                22015, StringTable.instance.get(12856), 0, 20);
        setSlot(0, 9000, 9000, 12, container);
        setSlot(0, 9000, 9000, 13, container);
        defineLinkedWidget(22016, 5, 22017, 19, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12891), 23018, 20, StringTable.instance.get(12846),
                23019, StringTable.instance.get(12909), 0, 20);
        setSlot(22016, 423, 290, 14, container);
        setSlot(22017, 423, 290, 15, container);
        defineLinkedWidget(23020, 5, 23021, 21, StringTable.instance.get(12788), 36, 36, StringTable.instance.get(12957), 23022, 22, StringTable.instance.get(12846),
                23023, StringTable.instance.get(12976), 0, 20);
        setSlot(23020, 459, 290, 16, container);
        setSlot(23021, 459, 290, 17, container);
        setSlot(5383, 195, 11, 1, container);
        setSlot(5385, 27, 78, 2, container);
        setupText(24046, "Item", assets, 1, 16750623, true, true);
        setSlot(24046, 248, 307, 42, container);
        createEntry(24004, 1, StringTable.instance.get(13018), StringTable.instance.get(13041));
        setSlot(24004, 387, 290, 41, container);
        // 22024 sits at 57, 36. The eight entries after it sit 40 apart from x 97 to 377 at y 37.
        createEntry(22024, 0, StringTable.instance.get(13063), StringTable.instance.get(13083));
        setSlot(22024, 57, 36, 18, container);
        createEntry(22025, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22025, 97, 37, 19, container);
        createEntry(22026, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22026, 137, 37, 20, container);
        createEntry(22027, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22027, 177, 37, 21, container);
        createEntry(22028, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22028, 217, 37, 22, container);
        createEntry(22029, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22029, 257, 37, 23, container);
        createEntry(22030, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22030, 297, 37, 24, container);
        createEntry(22031, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22031, 337, 37, 25, container);
        createEntry(22032, 4, StringTable.instance.get(13063), StringTable.instance.get(13098));
        setSlot(22032, 377, 37, 26, container);
        setupText(22033, StringTable.instance.get(13106), assets, 0, 16750623, true, true);
        setSlot(22033, 30, 7, 27, container);
        setupText(22034, StringTable.instance.get(13110), assets, 0, 16750623, true, true);
        setSlot(22034, 30, 19, 28, container);
        // Eight hidden list entries, 22035 to 22042, sit 40 apart from x 102 at y 40.
        initItemListEntry(22035, false);
        setSlot(22035, 102, 40, 29, container);
        initItemListEntry(22036, false);
        setSlot(22036, 142, 40, 30, container);
        initItemListEntry(22037, false);
        setSlot(22037, 182, 40, 31, container);
        initItemListEntry(22038, false);
        setSlot(22038, 222, 40, 32, container);
        initItemListEntry(22039, false);
        setSlot(22039, 262, 40, 33, container);
        initItemListEntry(22040, false);
        setSlot(22040, 302, 40, 34, container);
        initItemListEntry(22041, false);
        setSlot(22041, 342, 40, 35, container);
        initItemListEntry(22042, false);
        setSlot(22042, 382, 40, 36, container);
        setupCheckbox(27000, StringTable.instance.get(1852), 16750623, false, true, 52, assets, 1);
        setupCheckbox(27001, StringTable.instance.get(1852), 16750623, false, true, 52, assets, 1);
        setupCheckbox(27002, StringTable.instance.get(1852), 16750623, false, true, 52, assets, 1);
        setupText(22043, StringTable.instance.get(13114), assets, 0, 16750623, true, true);
        setSlot(22043, 30, 10, 37, container);
        initItemDefinition(22044, 24, StringTable.instance.get(12788));
        setSlot(22044, 463, 42, 38, container);
        setupText(22045, StringTable.instance.get(13117), assets, 1, 16750623, true, true);
        setSlot(22045, 283, 290, 39, container);
        setupText(22046, StringTable.instance.get(13130), assets, 1, 16750623, true, true);
        setSlot(22046, 102, 290, 40, container);
        // 5385 and 5382 must already be in the registry. Only their sizes and one offset change.
        Widget list = registry[5385];
        list.height = 206;
        list.width = 452;
        Widget text = registry[5382];
        text.width = 8;
        text.offsetX = 17;
        text.height = 35;
    }

    /**
     * Creates a hidden kind 13 entry under parent 24959. Its 6 by 5 size gives 30 cells, matching
     * the 30-entry xs and ys arrays.
     */
    public static final void initItemListEntry(int uid, Boolean dynamic) {
        Widget e = registry[uid] = new Widget();

        e.optionNames = new String[5];
        e.frameOffsetsX = new int[20];
        e.xs = new int[30];
        e.ys = new int[30];
        e.frameOffsetsY = new int[20];

        e.childIds = new int[0];
        e.childX = new int[0];
        e.childY = new int[0];
        e.visible = false;
        e.offsetX = 24;
        e.offsetY = 24;
        e.height = 5;

        e.width = 6;
        e.parentId = 24959;

        e.uid = uid;
        e.kind = 13;
    }

    /**
     * Builds the block around baseUid and patches the widgets already there. For baseUid 7499, the
     * body is 7487, blanks fill 7488 to 7498, the header is 7499, the header sprite is 7500 and
     * the tab layers are 7501 to 7510, all of which from 7499 on must exist. It also rebuilds
     * viewport 40005 on every call.
     */
    public final void layoutBlock(int baseUid, TaggedFont[] dataFileAssets) {
        // Body
        Widget.createSpriteEntry(baseUid - 12, 7587, -1, 0x96, 0x1A, StringTable.instance.get(12596));
        for (int i = baseUid - 11; i < baseUid; i++) {
            Widget.createBlankEntry(i);
        }
        // The body is resized after creation, so the width and height passed to createSpriteEntry
        // are replaced by the same values.
        Widget body = registry[baseUid - 12];
        body.width = 150;
        body.height = 26;
        // Points the body at the viewport uid. This is the same hoverTargetId linkage that
        // linkEntry sets on its buttons.
        body.hoverTargetId = 40005;

        // Header
        Widget header = registry[baseUid];
        header.width = 150;
        header.height = 26;
        // The header must already have child arrays of at least 24 entries. Slots 0, 12 and 23 are
        // replaced, and the other slots keep their decoded values.
        header.setSlot(0, baseUid - 12, 0, 0);
        header.setSlot(12, baseUid + 1, 0x3, 0x7);
        header.setSlot(23, baseUid + 12, 0x10, 0x8);
        // Lowers the existing offsets in slots 13..22 by one each. childY must already have
        // at least 23 entries, and calling this twice on one header subtracts 2.
        for (int i = 13; i < 23; i++) {
            header.childY[i]--;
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
        // The ten tab layers get ten consecutive record sprite ids, in uid order.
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
        viewport.actionType = 0;
        viewport.hoverTargetId = -1;
        viewport.parentId = 40005;
        viewport.uid = 40005;

        // Viewport text
        Widget.defineTextElement(40006, 0, false, 0, StringTable.instance.get(12620));
        allocateSlots(1, viewport);
        setSlot(40006, 0, 0, 0, viewport);
    }

    /**
     * Builds panel uid, 190 by 261, from tabUid onward. It places a title at tabUid, four labels
     * at tabUid + 11 to + 14, and four buttons at tabUid + 3 to + 6, each linked to a container
     * pair by linkEntry. It adds the layoutBlock at spriteUid and fills 20 slots, ending with the
     * frame 19300, the title, the four link containers and viewport 40005.
     */
    public static final void buildSpriteSetA(int uid, int tabUid, int spriteUid, String tab1, String tab2, String tab3, String tab4, int btnA_x, int btnA_y, int btnB_x, int btnB_y, int btnC_x, int btnC_y, int btnD_x, int btnD_y, int subBtn1_x, int subBtn1_y, int subBtn2_x, int subBtn2_y, int subBtn3_x, int subBtn3_y, int subBtn4_x, int subBtn4_y, TaggedFont[] dataFileAssets, String sub1, String sub2, String sub3, String sub4, int tabCodeSub1, int tabCodeSub2, int tabCodeSub3, int tabCodeSub4) {
        Widget parent = Widget.createDefinition(uid);

        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 11, tab1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 12, tab2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 13, tab3, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 14, tab4, dataFileAssets, 0, 16750623, false);

        parent.layoutBlock(spriteUid, dataFileAssets);
        // The buttons link out of order: +3 to sub1, +6 to sub2, +5 to sub3 and +4 to sub4. With
        // tabUid 1701 and codes 40132 to 40144, 1704 links to 40132 and 1705 to 40144.
        linkEntry(tabUid + 3, tabCodeSub1, sub1, dataFileAssets);
        linkEntry(tabUid + 6, tabCodeSub2, sub2, dataFileAssets);
        linkEntry(tabUid + 5, tabCodeSub3, sub3, dataFileAssets);
        linkEntry(tabUid + 4, tabCodeSub4, sub4, dataFileAssets);

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        parent.allocateSlots(20);
        parent.setSlot(i++, tabUid + 3, 21, 46);
        parent.setSlot(i++, tabUid + 4, 104, 99);
        parent.setSlot(i++, tabUid + 5, 21, 99);
        parent.setSlot(i++, tabUid + 6, 105, 46);
        parent.setSlot(i++, tabUid + 7, subBtn1_x, subBtn1_y);
        parent.setSlot(i++, tabUid + 8, subBtn2_x, subBtn2_y);
        parent.setSlot(i++, tabUid + 9, subBtn3_x, subBtn3_y);
        parent.setSlot(i++, tabUid + 10, subBtn4_x, subBtn4_y);
        parent.setSlot(i++, tabUid + 11, btnA_x, btnA_y);
        parent.setSlot(i++, tabUid + 12, btnB_x, btnB_y);
        parent.setSlot(i++, tabUid + 13, btnC_x, btnC_y);
        parent.setSlot(i++, tabUid + 14, btnD_x, btnD_y);
        parent.setSlot(i++, spriteUid, 21, 205);
        // 19300 is built by buildSpriteSets after every set has placed it.
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, tabCodeSub1, 25, 96);
        parent.setSlot(i++, tabCodeSub2, 108, 96);
        parent.setSlot(i++, tabCodeSub3, 25, 149);
        parent.setSlot(i++, tabCodeSub4, 108, 149);
        parent.setSlot(i++, 40005, 28, 149);

        // The four linked buttons must already be in the registry, since linkEntry and this loop
        // only modify them. They share one record sprite and a 68 by 44 size.
        for (int buttonUid = tabUid + 3; buttonUid < tabUid + 7; buttonUid++) {
            Widget btn = registry[buttonUid];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Runs eight A sets, one B set, eight C sets and one D set. It then builds the shared frame
     * 19300 that they all place at 0, 0, and finally adjusts title 3983.
     */
    public static final void buildSpriteSets(TaggedFont[] dataFileAssets) {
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
                122, 103, 122, 50, 40, 103, 40, 50, dataFileAssets, "", "", "", "", 40248, 40252, 40256, 40260);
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
        // 3983 must already be in the registry, since only its font changes here.
        setFont(3983, dataFileAssets, 0);
        // Button 150 links to container 40000, whose text sits at 40001. Its value script is {5,
        // 172, 0}.
        defineCompositeWidget(150, 150, 172, 150, 44, StringTable.instance.get(12478), 40000, 154, 42,
                StringTable.instance.get(12493), dataFileAssets);
        frame.allocateSlots(3);
        frame.setSlot(0, 3983, 52, 25);
        frame.setSlot(1, 150, 21, 153);
        frame.setSlot(2, 40000, 26, 200);
        Widget title = registry[3983];
        title.centered = true;
        title.color = 16750623;
    }

    /**
     * Like buildSpriteSetA without layoutBlock or the viewport, so it uses 18 slots instead of 20.
     */
    public static final void buildSpriteSetB(int uid, int tabUid, String tab1, String tab2, String tab3, String tab4, int btnA_x, int btnA_y, int btnB_x, int btnB_y, int btnC_x, int btnC_y, int btnD_x, int btnD_y, int subBtn1_x, int subBtn1_y, int subBtn2_x, int subBtn2_y, int subBtn3_x, int subBtn3_y, int subBtn4_x, int subBtn4_y, TaggedFont[] dataFileAssets, String sub1, String sub2, String sub3, String sub4, int tabCodeSub1, int tabCodeSub2, int tabCodeSub3, int tabCodeSub4) {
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
        parent.allocateSlots(18);
        parent.setSlot(i++, tabUid + 3, 21, 46);
        parent.setSlot(i++, tabUid + 4, 104, 99);
        parent.setSlot(i++, tabUid + 5, 21, 99);
        parent.setSlot(i++, tabUid + 6, 105, 46);
        parent.setSlot(i++, tabUid + 7, subBtn1_x, subBtn1_y);
        parent.setSlot(i++, tabUid + 8, subBtn2_x, subBtn2_y);
        parent.setSlot(i++, tabUid + 9, subBtn3_x, subBtn3_y);
        parent.setSlot(i++, tabUid + 10, subBtn4_x, subBtn4_y);
        parent.setSlot(i++, tabUid + 11, btnA_x, btnA_y);
        parent.setSlot(i++, tabUid + 12, btnB_x, btnB_y);
        parent.setSlot(i++, tabUid + 13, btnC_x, btnC_y);
        parent.setSlot(i++, tabUid + 14, btnD_x, btnD_y);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, tabCodeSub1, 25, 96);
        parent.setSlot(i++, tabCodeSub2, 108, 96);
        parent.setSlot(i++, tabCodeSub3, 25, 149);
        parent.setSlot(i++, tabCodeSub4, 108, 149);

        for (int buttonUid = tabUid + 3; buttonUid < tabUid + 7; buttonUid++) {
            Widget btn = registry[buttonUid];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Turns registry[uid] into a link to buttonUid through hoverTargetId. It then builds buttonUid
     * as a container holding one text child at buttonUid+1, so each call claims two consecutive
     * uids.
     */
    public static final void linkEntry(int uid, int buttonUid, String text, TaggedFont[] dataFileAssets) {
        // registry[uid] must already exist. Only its link changes.
        registry[uid].hoverTargetId = buttonUid;

        Widget button = Widget.createDefaultEntry(buttonUid);
        button.header = true;
        button.kind = 0;
        button.actionType = 0;
        button.hoverTargetId = -1;
        button.parentId = buttonUid;
        button.uid = buttonUid;
        Widget.defineTextElement(buttonUid + 1, 0, false, 0, text);
        allocateSlots(1, button);
        setSlot(buttonUid + 1, 0, 0, 0, button);
    }

    /**
     * Always replaces the entry at uid, so anything set on it earlier is lost. assetIndex must
     * be a valid index into dataFileAssets.
     */
    public static final void setEntryText(int uid, String text, TaggedFont[] dataFileAssets, int assetIndex, int colour, boolean centre) {
        registry[uid] = new Widget();

        if (centre) {
            registry[uid].centered = true;
        }

        registry[uid].fixed = true;
        registry[uid].font = dataFileAssets[assetIndex];
        registry[uid].name = text;
        registry[uid].color = colour;
        registry[uid].uid = uid;
        registry[uid].kind = 4;
    }

    /**
     * Builds three linked buttons at tabUid + 3 to + 5, linked in reverse order: +5 to subBtn1UId,
     * +4 to subBtn2UId and +3 to subBtn3UId. It adds three labels at + 9 to + 11, runs
     * layoutBlock, and fills 16 slots ending with 40005.
     */
    public static final void buildSpriteSetC(int uid, int tabUid, int spriteUid, String indicator1, String indicator2, String indicator3, int rightBtn_x, int rightBtn_y, int indicator1_x, int indicator1_y, int indicator2_x, int indicator2_y, int indicator3_x, int indicator3_y, int topLeftBtn_x, int topLeftBtn_y, int toggle_x, int toggle_y, TaggedFont[] dataFileAssets, String subBtn1, String subBtn2, String subBtn3, int subBtn1UId, int subBtn2UId, int subBtn3UId) {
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
        parent.allocateSlots(16);
        parent.setSlot(i++, tabUid + 3, 21, 99);
        parent.setSlot(i++, tabUid + 4, 105, 46);
        parent.setSlot(i++, tabUid + 5, 21, 46);
        parent.setSlot(i++, tabUid + 6, indicator3_x, indicator3_y);
        parent.setSlot(i++, tabUid + 7, topLeftBtn_x, topLeftBtn_y);
        parent.setSlot(i++, tabUid + 8, toggle_x, toggle_y);
        parent.setSlot(i++, tabUid + 9, rightBtn_x, rightBtn_y);
        parent.setSlot(i++, tabUid + 10, indicator1_x, indicator1_y);
        parent.setSlot(i++, tabUid + 11, indicator2_x, indicator2_y);
        parent.setSlot(i++, spriteUid, 21, 205);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
        parent.setSlot(i++, subBtn1UId, 25, 96);
        parent.setSlot(i++, subBtn2UId, 108, 96);
        parent.setSlot(i++, subBtn3UId, 25, 149);
        parent.setSlot(i++, 40005, 28, 149);
        for (int buttonUid = tabUid + 3; buttonUid < tabUid + 6; buttonUid++) {
            Widget btn = registry[buttonUid];
            btn.glyph = Widget.getCachedRecord(19301, "");
            btn.downFrame = Widget.getCachedRecord(19301, StringTable.instance.get(2297));
            btn.width = 68;
            btn.height = 44;
        }
    }

    /**
     * Has no links and no layoutBlock. It builds the fixed ids 337 to 339, 349, 350, 353 and 354,
     * and fills 15 slots: nine tab entries, four fixed ids, the frame and the title.
     */
    public static final void buildSpriteSetD(int uid, int tabUid, String indicator1, String indicator2, String indicator3, int btnA_x, int btnA_y, int indicator1_x, int indicator1_y, int indicator2_x, int indicator2_y, int indicator3_x, int indicator3_y, int btnB_x, int btnB_y, int topLeftBtn_x, int topLeftBtn_y, TaggedFont[] dataFileAssets) {
        Widget parent = Widget.createDefinition(uid);

        Widget.setEntryText(tabUid, StringTable.instance.get(12562), dataFileAssets, 3, 16750623, true);
        Widget.setEntryText(tabUid + 9, indicator1, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 10, indicator2, dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(tabUid + 11, indicator3, dataFileAssets, 0, 16750623, false);

        Widget.setEntryText(353, StringTable.instance.get(12565), dataFileAssets, 0, 16750623, false);
        Widget.setEntryText(354, StringTable.instance.get(12565), dataFileAssets, 0, 16750623, false);

        Widget.createPairEntry(337, 0x13, 0, StringTable.instance.get(12571));
        Widget.createPairEntry(338, 0xD, 0, StringTable.instance.get(12583));
        Widget.createPairEntry(339, 0xE, 0, StringTable.instance.get(12583));
        // Both animated entries store 108 as their script variable and use their own id as the
        // main sprite.
        Widget.createAnimatedEntry(349, 349, 108, 68, 44, StringTable.instance.get(11532));
        Widget.createAnimatedEntry(350, 350, 108, 68, 44, StringTable.instance.get(11532));

        parent.width = 190;
        parent.height = 261;
        int i = 0;
        parent.allocateSlots(15);
        parent.setSlot(i++, tabUid + 3, 20, 115);
        parent.setSlot(i++, tabUid + 4, 20, 80);
        parent.setSlot(i++, tabUid + 5, 20, 45);
        parent.setSlot(i++, tabUid + 6, indicator3_x, indicator3_y);
        parent.setSlot(i++, tabUid + 7, btnB_x, btnB_y);
        parent.setSlot(i++, tabUid + 8, topLeftBtn_x, topLeftBtn_y);
        parent.setSlot(i++, tabUid + 9, btnA_x, btnA_y);
        parent.setSlot(i++, tabUid + 10, indicator1_x, indicator1_y);
        parent.setSlot(i++, tabUid + 11, indicator2_x, indicator2_y);
        parent.setSlot(i++, 349, 105, 46);
        parent.setSlot(i++, 350, 104, 106);
        parent.setSlot(i++, 353, 125, 74);
        parent.setSlot(i++, 354, 125, 134);
        parent.setSlot(i++, 19300, 0, 0);
        parent.setSlot(i++, tabUid, 0x5E, 0x4);
    }

	/**
	 * Root 147 holds 148 in a single slot. 148 holds 32 sprite entries and model 154.
	 */
	public static final void initNavigation() {
		final Widget root = createDefinition(147);
		final Widget aux = createDefinition(148);

		root.allocateSlots(1);
		root.setSlot(0, 148, 0, 1);

		// The 32 entries use sprite indices 0 to 31 of one archive name, each with its own
		// tooltip.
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

		aux.allocateSlots(33);

		// Eight rows of four, roughly 49 apart, from y 7 to 353, with 154 below them at y 401.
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

		// Width 730 - 557 = 173, height 595 - 337 = 258 and scrollLimit 1471 - 1021 = 450.
		aux.width = 730 - 557;
		aux.height = 595 - 337;
		aux.scrollLimit = 1471 - 1021;
	}

	/**
	 * Fills 46 slots: 20 ids from 21358 to 21396 in steps of 2, three shared pieces, 20 models
	 * from 17202 to 17221, and three more pieces, since 20 + 3 + 20 + 3 = 46.
	 */
	public static final void initDialogs(final TaggedFont[] ts) {
		final Widget widget = createDefinition(17234);

		// The flags value 50 is stored through a byte cast.
		createWidget(17229, 0, StringTable.instance.get(15373), 50);

		initItemDefinition(17201, 3, StringTable.instance.get(15373));

		setupText(17230, StringTable.instance.get(15393), ts, 0, 16750623, false, true);

		int variableId = 630;

		// Both counters step together: id runs 17202 to 17228 and variableId runs 630 to 656, 27
		// values each. They reach their limits on the same pass, so each id gets
		// variableId = id - 16572. Moving one bound without the other makes the loop run over the
		// larger of the two ranges.
		for (int id = 17202; id <= 17228 || variableId <= 656; id++, variableId++) {
			// Every model here compares requiredValue 0 against its own variable and uses parent
			// 17200.
			setupModel(id, 17200, 2, 1, StringTable.instance.get(15373), 14, 15, StringTable.instance.get(11532), 0, 1, variableId);
		}

		// 17231 links to container 17232, which holds 17233. Both sit at 0, 237.
		initComponent(17231, StringTable.instance.get(15373), 4, 190, 24, StringTable.instance.get(15420), -1, 17232, 1);

		setupSingleSlot(17232, StringTable.instance.get(15373), 5, 190, 24, 17233);

		int i = 0;

		allocateSlots(46, widget);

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

		setSlot(17229, 0, 25, i++, widget);
		// 17201 is placed twice, at y 22 and at y 237.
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

	/**
	 * Fills 58 slots: 26 ids, three shared pieces, 26 models from 17202 to 17227 and three more
	 * pieces, since 26 + 3 + 26 + 3 = 58. The shared pieces and models are built by initDialogs,
	 * which load runs first.
	 */
	public static final void initMenus(final TaggedFont[] ts) {
		final Widget widget = createDefinition(17200);

		int i = 0;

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

	public static final void initListPanel(final TaggedFont[] ts) {
		final Widget widget = createDefinition(18128);

		// 18129 stores 550 through clickMask and links to 18130. 18132 stores -1 and links to
		// 18133.
		initComponent(18129, StringTable.instance.get(18110), 6, 72, 32, StringTable.instance.get(18128), 550, 18130, 5);
		setupSingleSlot(18130, StringTable.instance.get(18110), 7, 72, 32, 18131);
		initComponent(18132, StringTable.instance.get(18110), 6, 72, 32, StringTable.instance.get(17656), -1, 18133, 5);
		setupSingleSlot(18133, StringTable.instance.get(18110), 7, 72, 32, 18134);

		setupText(18135, StringTable.instance.get(18128), ts, 0, 16751360, true, true);
		setupText(18136, StringTable.instance.get(17656), ts, 0, 16751360, true, true);
		initItemDefinition(18137, 37, StringTable.instance.get(18110));
		setupText(18138, StringTable.instance.get(18138), ts, 1, 16751360, true, true);
		setupText(18139, StringTable.instance.get(18148), ts, 0, 16751360, false, true);
		setupText(18140, StringTable.instance.get(18172), ts, 0, 16751360, false, true);
		initItemDefinition(16126, 4, StringTable.instance.get(18110));

		widget.allocateSlots(13);

		// 16126 is placed twice, at y 221 and at y 59.
		widget.setSlot(0, 16126, 0, 221);
		widget.setSlot(1, 16126, 0, 59);
		widget.setSlot(2, 18137, 0, 62);
		// 18143 is built further down in this method.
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

		// Builds 101 texts, 18144 to 18244, while the list below has room for 100.
		for (int id = 18144; id <= 18244; id++) {
			setupText(id, "", ts, 0, 16777215, false, true);
		}

		int i = 0;

		// Each of the 100 list rows gets its own new array of three options.
		for (int id = 18144; id <= 18243 && i <= 99; id++, i++) {
			registry[id].optionNames = new String[] { StringTable.instance.get(18184), StringTable.instance.get(12409),
					StringTable.instance.get(18194) };
			list.childIds[i] = id;
			list.childX[i] = 5;

			// rows are stacked 14 pixels apart, starting at offset 2
			int row = 1;

			// The inner pass rewrites childY so that childY[k] = 2 + 14 * k, putting row 1 at 16
			// and row 99 at 1388. Only indices 0 to 99 are touched, within the 100 slots.
			for (int rowId = 18144; rowId <= 18243 && row <= 99; rowId++, row++) {
				list.childY[0] = 2;
				list.childY[row] = list.childY[row - 1] + 14;
			}
		}

		list.height = 158;
		list.width = 174;
		// 1405 is 17 past the last row at 1388.
		list.scrollLimit = 1405;
	}

	/**
	 * Fills 27 slots: 3 header pieces, 5 rows of 3, an image, 2 headings, 2 lists, 2 labels and 2
	 * buttons, which is 3 + 15 + 1 + 2 + 2 + 2 + 2 = 27.
	 */
	public static final void initTablePanel(final TaggedFont[] ts) {
		final Widget panel = createDefaultEntry(28800);

		panel.allocateSlots(27);

		int slot = 0;

		initItemDefinition(28801, 1, StringTable.instance.get(17599));
		panel.setSlot(slot++, 28801, 14, 18);

		createEntry(28802, 0, StringTable.instance.get(17628), StringTable.instance.get(3624));
		registry[28802].actionType = 3;
		panel.setSlot(slot++, 28802, 475, 26);

		setupText(28803, StringTable.instance.get(17656), ts, 2, 16750623, true, true);
		panel.setSlot(slot++, 28803, 256, 26);

		final String[] headings = { StringTable.instance.get(17667), StringTable.instance.get(17678),
				StringTable.instance.get(17698), StringTable.instance.get(17720), StringTable.instance.get(17742) };
		final String[] details = { StringTable.instance.get(17763), StringTable.instance.get(17777),
				StringTable.instance.get(17777), StringTable.instance.get(17777), StringTable.instance.get(17777) };
		final String[] entryActions = { StringTable.instance.get(17777), StringTable.instance.get(17784),
				StringTable.instance.get(17792), StringTable.instance.get(17801), StringTable.instance.get(17810),
				StringTable.instance.get(17821), StringTable.instance.get(17829), StringTable.instance.get(17837) };

		// Rows sit 40 apart from y 50, with the heading at y + 4 and the detail at y + 17. The ids
		// advance by 3 from 28804, so the rows cover 28804 to 28818.
		int row = 0;
		int id = 28804;
		int y = 50;

		while (row < headings.length) {
			createEntry(id, 2, StringTable.instance.get(17599), "");
			registry[id].actionType = 0;

			if (row > 0) {
				// Rows 1 to 4 share one entryActions array object, so changing an option on one
				// changes it on all four.
				registry[id].optionNames = entryActions;
			} else {
				registry[id].optionNames = new String[] { StringTable.instance.get(17845), StringTable.instance.get(17858) };
			}

			setupText(id + 1, headings[row], ts, 0, 16750623, true, true);
			setupText(id + 2, details[row], ts, 1, 16777215, true, true);

			panel.setSlot(slot++, id, 25, y);
			panel.setSlot(slot++, id + 1, 100, y + 4);
			panel.setSlot(slot++, id + 2, 100, y + 17);

			row++;
			id += 3;
			y += 40;
		}

		initItemDefinition(28819, 5, StringTable.instance.get(17599));
		panel.setSlot(slot++, 28819, 197, 70);

		// Ids continue from 28820: two headings at 28820 and 28821, leftList at 28822 with rows
		// 28823 to 28922, rightList at 28923 with rows 28924 to 29023, labels at 29024 and 29025,
		// and buttons at 29026 and 29027.
		int nextId = 28820;
		int headerY = 74;

		setupText(nextId, StringTable.instance.get(17870), ts, 2, 16750623, false, true);
		panel.setSlot(slot++, nextId++, 202, headerY);

		setupText(nextId, StringTable.instance.get(17885), ts, 2, 16750623, false, true);
		panel.setSlot(slot++, nextId++, 339, headerY);

		final Widget leftList = createDefaultEntry(nextId++);

		int rows = 100;

		leftList.allocateSlots(rows);

		final String[] leftActions = { StringTable.instance.get(17900), StringTable.instance.get(17784),
				StringTable.instance.get(17792), StringTable.instance.get(17801), StringTable.instance.get(17810),
				StringTable.instance.get(17821), StringTable.instance.get(17829), StringTable.instance.get(17907) };

		leftList.childY[0] = 2;

		for (int entry = nextId; entry < nextId + rows; entry++) {
			setupText(entry, "", ts, 1, 16777215, false, true);
			// All 100 left rows share the same leftActions array object.
			registry[entry].optionNames = leftActions;
			leftList.childIds[entry - nextId] = entry;
			leftList.childX[entry - nextId] = 2;
			// Row k lands at 2 + 14k: row 1 at 16, row 99 at 1388.
			leftList.childY[entry - nextId] = entry - nextId > 0 ? leftList.childY[entry - nextId - 1] + 14 : 2;
		}

		int listId = nextId + rows;

		leftList.width = 119;
		leftList.height = 210;
		// 100 * 14 + 2 = 1402.
		leftList.scrollLimit = rows * 14 + 2;

		panel.setSlot(slot++, leftList.uid, 199, 92);

		final Widget rightList = createDefaultEntry(listId++);

		rightList.allocateSlots(rows);
		rightList.childY[0] = 2;

		for (int entry = listId; entry < listId + rows; entry++) {
			setupText(entry, "", ts, 1, 16777215, false, true);
			// Each right row gets its own one-option array.
			registry[entry].optionNames = new String[] { StringTable.instance.get(17913) };
			rightList.childIds[entry - listId] = entry;
			rightList.childX[entry - listId] = 0;
			rightList.childY[entry - listId] = entry - listId > 0 ? rightList.childY[entry - listId - 1] + 14 : 2;
		}

		int labelId = listId + rows;

		rightList.width = 119;
		rightList.height = 210;
		rightList.scrollLimit = rows * 14 + 2;

		panel.setSlot(slot++, rightList.uid, 339, 92);

		int labelY = 47;

		setupText(labelId, StringTable.instance.get(17919), ts, 0, 16750623, true, true);
		panel.setSlot(slot++, labelId++, 337, labelY);

		setupText(labelId, StringTable.instance.get(17971), ts, 0, 16750623, true, true);
		panel.setSlot(slot++, labelId++, 337, labelY + 11);

		int buttonY = 75;

		createEntry(labelId, 0, StringTable.instance.get(18013), StringTable.instance.get(18040));
		registry[labelId].actionType = 5;
		panel.setSlot(slot++, labelId++, 319, buttonY);

		createEntry(labelId, 0, StringTable.instance.get(18013), StringTable.instance.get(18058));
		registry[labelId].actionType = 5;
		panel.setSlot(slot++, labelId++, 459, buttonY);

		// 28802 to 28816 are built above in this method, while 18426 and 18527 must already be in
		// the registry.
		final int[] spriteOwners = { 28802, 28804, 28807, 28810, 28813, 28816, 18426, 18527 };
		final String[] spriteNames = { StringTable.instance.get(18076), StringTable.instance.get(15292),
				StringTable.instance.get(15292), StringTable.instance.get(15292), StringTable.instance.get(15292),
				StringTable.instance.get(15292), StringTable.instance.get(18082), StringTable.instance.get(18082) };
		final int[] spriteIndexes = { 1, 3, 3, 3, 3, 3, 1, 1 };

		for (int k = 0; k < spriteOwners.length; k++) {
			// The archive name is a string-table prefix followed by spriteNames[k]. The result is
			// stored in image, not in glyph.
			registry[spriteOwners[k]].image = getCachedSprite(spriteIndexes[k],
					new StringBuilder(StringTable.instance.get(18087)).append(spriteNames[k]).toString());
		}
	}

	/**
	 * Builds a 512 by 334 kind 5 sprite whose glyph and downFrame share one lookup, with enabled
	 * set to true.
	 */
	public static final void createWidget(final int id, final int spriteIndex, final String fileName, final int flags) {
		final Widget widget = registry[id] = new Widget();

		widget.uid = id;
		widget.parentId = id;
		widget.kind = 5;
		widget.actionType = 0;
		widget.animation = 0;
		// The byte cast keeps only the low 8 bits of flags.
		widget.flags = (byte) flags;

		widget.hoverTargetId = 52;
		widget.glyph = getCachedSprite(spriteIndex, fileName);
		widget.downFrame = getCachedSprite(spriteIndex, fileName);
		widget.width = 512;
		widget.height = 334;
		widget.enabled = true;
	}

	/**
	 * Four checkboxes sit 18 apart from y 12. The child arrays are sized to exactly four.
	 */
	public static final void initStatus(final TaggedFont[] ts) {
		final Widget w = createDefaultEntry(21119);

		setupCheckbox(21120, StringTable.instance.get(14853), 10066329, false, true, 52, ts, 1);

		setupCheckbox(21121, StringTable.instance.get(14853), 3394560, false, true, 52, ts, 1);

		setupCheckbox(21122, StringTable.instance.get(14858), 16763955, false, true, 52, ts, 1);

		setupCheckbox(21123, StringTable.instance.get(14881), 3394815, false, true, 52, ts, 1);

		final int length = 4;

		w.childIds = new int[length];
		w.childX = new int[length];
		w.childY = new int[length];

		setSlot(21120, 15, 12, 0, w);

		setSlot(21121, 15, 30, 1, w);

		setSlot(21122, 15, 48, 2, w);

		setSlot(21123, 15, 66, 3, w);
	}

	/**
	 * Fills 18 slots: six sprites, 21101 to 21106, followed by twelve checkboxes, 21107 to 21118.
	 */
	public static final void initEquipmentPanel(final TaggedFont[] ts) {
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

		w.childIds = new int[length];
		w.childX = new int[length];
		w.childY = new int[length];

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

	/**
	 * Builds a kind 8 entry that uses compare type 1 against iconId, with script {5, amount, 0}.
	 * itemId becomes its parent.
	 */
	public static final void setupIcon(int id, int itemId, String icon, String name, int iconId, int amount) {
		Widget widget = createDefinition(id);
		widget.uid = id;
		widget.parentId = itemId;
		widget.kind = 8;
		widget.actionText = icon;
		widget.name = name;
		// The valueCompareTypes, requiredValues and valueScripts arrays are parallel and hold one
		// entry here.
		widget.valueCompareTypes = new int[1];
		widget.requiredValues = new int[1];
		widget.valueCompareTypes[0] = 1;
		widget.requiredValues[0] = iconId;
		widget.valueScripts = new int[1][3];
		widget.valueScripts[0][0] = 5;
		widget.valueScripts[0][1] = amount;
		widget.valueScripts[0][2] = 0;
	}

	/**
	 * Sets the same fields and values as setupNamedWidget: a 174 by 11 left-aligned text widget.
	 */
	public static final void setupButton(int id, String name, TaggedFont[] assets, int assetIndex, int color) {
		Widget widget = createBlankDefinition(id);
		widget.uid = id;
		widget.parentId = id;
		widget.kind = 4;
		widget.actionType = 0;
		widget.width = 174;
		widget.height = 11;
		widget.animation = 0;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.centered = false;
		widget.fixed = true;
		widget.font = assets[assetIndex];
		widget.name = name;
		widget.actionText = "";
		widget.color = color;
		widget.clipMask = 0;
		widget.fillColor = 0;
		widget.padding = 0;
	}
	
	/**
	 * Built on createDefinition, so its height of 700 is replaced by 11, and its width is 0.
	 */
	public static final void setupText(int id, String text, TaggedFont[] assets, int assetIndex, int color, boolean centered, boolean fixed) {
		Widget widget = createDefinition(id);
		widget.parentId = id;
		widget.uid = id;
		widget.kind = 4;
		widget.actionType = 0;
		widget.width = 0;
		widget.height = 11;
		widget.animation = 0;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.centered = centered;
		widget.fixed = fixed;
		widget.font = assets[assetIndex];
		widget.name = text;
		widget.actionText = "";
		widget.color = color;
		widget.clipMask = 0;
		widget.fillColor = 0;
		widget.padding = 0;
	}
	
	/**
	 * Unlike setupText, this leaves clipMask, fillColor and padding at their defaults and sets
	 * both sizes to 0.
	 */
	public static final void setupCheckbox(int id, String name, int color, boolean centered, boolean fixed, int hoverTargetId, TaggedFont[] assets, int assetIndex) {
		Widget widget = createDefaultEntry(id);
		widget.parentId = id;
		widget.uid = id;
		widget.kind = 4;
		widget.actionType = 0;
		widget.width = 0;
		widget.height = 0;
		widget.animation = 0;
		widget.flags = 0;
		widget.hoverTargetId = hoverTargetId;
		widget.centered = centered;
		widget.fixed = fixed;
		widget.font = assets[assetIndex];
		widget.name = name;
		widget.actionText = "";
		widget.color = color;
	}

	/**
	 * Builds a kind 5 model entry that uses compare type 1 against requiredValue, with script {5,
	 * variableId, 0}.
	 */
	public static final void setupModel(int id, int parentId, int normalSpriteId, int hoverSpriteId, String fileName, int width, int height, String tooltip, int requiredValue, int actionType, int variableId) {
		Widget w = createDefinition(id);
		w.parentId = parentId;
		w.uid = id;
		w.kind = 5;
		w.actionType = actionType;
		w.animation = 0;
		w.width = width;
		w.height = height;
		w.flags = 0;
		w.hoverTargetId = -1;
		w.valueCompareTypes = new int[1];
		w.requiredValues = new int[1];
		w.valueCompareTypes[0] = 1;
		w.requiredValues[0] = requiredValue;
		w.valueScripts = new int[1][3];
		w.valueScripts[0][0] = 5;
		w.valueScripts[0][1] = variableId;
		w.valueScripts[0][2] = 0;
		// The glyph comes from normalSpriteId and the hover glyph from hoverSpriteId.
		w.glyph = getCachedSprite(normalSpriteId, fileName);
		w.downFrame = getCachedSprite(hoverSpriteId, fileName);
		w.tooltip = tooltip;
	}
	
	private static void initItemSlot(int id, int spriteId) {
		// This writes straight into the registry and overwrites any existing entry. A spriteId of
		// -1 leaves both glyphs null.
		Widget container = registry[id] = new Widget();
		container.uid = id;
		container.parentId = id;
		container.kind = 5;
		container.actionType = 0;
		container.animation = 0;
		container.flags = 0;
		container.hoverTargetId = 52;
		if (spriteId != -1) {
			container.glyph = DefinitionEntry.runtimeDefs[spriteId];
			container.downFrame = DefinitionEntry.runtimeDefs[spriteId];
		}
		container.width = 512;
		container.height = 334;
	}
	
	/**
	 * Builds a 512 by 334 sprite whose glyph and downFrame share one lookup, with hoverTargetId
	 * 52.
	 */
	public static final void initItemDefinition(int interId, int spriteId, String fileName) {
		Widget w = registry[interId] = new Widget();
		w.uid = interId;
		w.parentId = interId;
		w.kind = 5;
		w.actionType = 0;
		w.animation = 0;
		w.flags = 0;
		w.hoverTargetId = 52;
		w.glyph = getCachedSprite(spriteId, fileName);
		w.downFrame = getCachedSprite(spriteId, fileName);
		w.width = 512;
		w.height = 334;
	}
	
	public static final void initComponent(int id, String file, int spriteId, int w, int h, String label, int clickMask, int hoverTargetId, int actionType) {
		Widget widget = createDefinition(id);
		widget.uid = id;
		widget.parentId = id;
		widget.kind = 5;
		widget.actionType = actionType;
		// The clickMask argument is stored in animation.
		widget.animation = clickMask;
		widget.flags = 0;
		widget.hoverTargetId = hoverTargetId;
		widget.glyph = getCachedSprite(spriteId, file);
		widget.downFrame = getCachedSprite(spriteId, file);
		widget.width = w;
		widget.height = h;
		widget.tooltip = label;
	}

	/**
	 * Sets up a container holding a single sprite child at its origin.
	 */
	public static final void setupSingleSlot(int id, String file, int spriteId, int width, int height, int childId) {
		Widget widget = createDefinition(id);
		widget.parentId = id;
		widget.uid = id;
		widget.kind = 0;
		widget.actionType = 0;
		widget.width = width;
		widget.height = height;
		widget.header = true;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.scrollLimit = 0;
		setupSpriteItem(childId, spriteId, spriteId, file);
		widget.allocateSlots(1);
		widget.setSlot(0, childId, 0, 0);
	}

	/**
	 * Like initItemDefinition, but built on createDefinition and with separate normal and hover
	 * sprite indices.
	 */
	public static final void setupSpriteItem(int interId, int normalSpriteId, int hoverSpriteId, String fileName) {
		Widget w = createDefinition(interId);
		w.uid = interId;
		w.parentId = interId;
		w.kind = 5;
		w.actionType = 0;
		w.animation = 0;
		w.width = 512;
		w.height = 334;
		w.flags = 0;
		w.hoverTargetId = 52;
		w.glyph = getCachedSprite(normalSpriteId, fileName);
		w.downFrame = getCachedSprite(hoverSpriteId, fileName);
	}

	/**
	 * Takes both frames from DefinitionEntry.runtimeDefs, sets flags to 64 and sets enabled to
	 * true.
	 */
	public static final void setupHiddenModel(int interId, int spriteId) {
		Widget w = createDefaultEntry(interId);
		w.uid = interId;
		w.parentId = interId;
		w.kind = 5;
		w.actionType = 0;
		w.animation = 0;
		w.hoverTargetId = 52;
		w.glyph = DefinitionEntry.runtimeDefs[spriteId];
		w.downFrame = DefinitionEntry.runtimeDefs[spriteId];
		w.enabled = true;
		w.flags = 64;
		w.width = 512;
		w.height = 334;
	}
	
	public static final Widget createBlankDefinition(int id) {
		// This replaces any widget already at this id. It differs from createDefinition only in
		// height 334 against 700 and hoverTargetId 0 against -1.
		Widget widget = registry[id] = new Widget();
		widget.uid = id;
		widget.parentId = id;
		widget.kind = 0;
		widget.actionType = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 334;
		widget.flags = 0;
		widget.hoverTargetId = 0;
		return widget;
	}
	
	/**
	 * Builds a kind 0 container 512 by 700 with hoverTargetId -1 and returns it.
	 */
	public static final Widget createDefinition(int id) {
		Widget widget = registry[id] = new Widget();
		widget.uid = id;
		widget.parentId = id;
		widget.kind = 0;
		widget.actionType = 0;
		widget.animation = 0;
		widget.width = 512;
		widget.height = 700;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		return widget;
	}
	
	/**
	 * Returns the sprite for the given name and index, cached by name hash and index.
	 */
	private static Sprite getCachedSprite(int index, String archiveName) {
		// For name hash H and index 3, the key is (H << 8) + 3. Indices 0 to 255 fit in the low 8
		// bits.
		long key = (TextUtil.nameToLong(archiveName) << 8) + index;
		Sprite sprite = (Sprite) cache.get(key);
		if (sprite != null)
			return sprite;
		try {
			sprite = new Sprite(new StringBuilder(
					String.valueOf(archiveName)).append(StringTable.instance.get(438)).append(index)
					.toString());
			cache.put(sprite, key);
			return sprite;
		} catch (Exception _ex) {
			// Failures are not cached, so the next call with the same key tries the load again.
			return null;
		}
	}
	
	/**
	 * slot must be below the count given to allocateSlots.
	 */
	public final void setSlot(int slot, int childId, int x, int y) {
		childIds[slot] = childId;
		childX[slot] = x;
		childY[slot] = y;
	}
	
	/**
	 * Replaces all three arrays with zero-filled ones, which drops any children set before.
	 */
	public final void allocateSlots(int capacity) {
		childIds = new int[capacity];
		childX = new int[capacity];
		childY = new int[capacity];
	}
	
	/**
	 * Returns a cached model or resolves one by type. The key is (type << 16) + id, so type 1 with
	 * id 500 gives 66036. Type 3 ignores id, and type 5 finds only what resetOverlayCache stored.
	 * Unknown types and null results are not cached.
	 */
	private Graphic resolveOverlay(int type, int id) {
		Graphic m = (Graphic) overlayCache.get((type << 16) + id);
		if (m != null)
			return m;
		if (type == 1)
			m = Graphic.forId(id);
		if (type == 2)
			m = ObjectDefinition.getDefinition(id).getAlternateModel();
		if (type == 3)
			m = Client.localEntity.buildModel();
		if (type == 4)
			m = EntityDefinition.forId(id).getModel(50);
		if (type == 5)
			m = null;
		if (m != null)
			overlayCache.put(m, (type << 16) + id);
		return m;
	}
	
	private static Sprite getCachedSprite(int index, Archive archive,
			String archiveName) {
		// This uses the same cache and key scheme as getCachedSprite, so the same name and index
		// return whichever sprite was loaded first.
		long key = (TextUtil.nameToLong(archiveName) << 8) + index;
		Sprite sprite = (Sprite) cache.get(key);
		if (sprite != null)
			return sprite;
		try {
			sprite = new Sprite(archive, archiveName, index);
			cache.put(sprite, key);
		} catch (Exception _ex) {
			return null;
		}
		return sprite;
	}
	
	/**
	 * Clears the overlay cache and keeps the given model under type 5, id 0.
	 */
	public static final void resetOverlayCache(boolean skipReset, Graphic keepModel) {
		if (skipReset)
			return;
		overlayCache.clear();
		if (keepModel != null)
			overlayCache.put(keepModel, (5 << 16) + 0);
	}
	
	/**
	 * With no frames and no face shading, this returns the cached model itself. Otherwise it
	 * builds a new Graphic from that model, applies the frames and lights it.
	 */
	public final Graphic buildOverlayModel(int secondFrame, int firstFrame, boolean usesAltType) {
		Graphic overlay;
		if (usesAltType)
			overlay = resolveOverlay(altMediaType, altMediaId);
		else
			overlay = resolveOverlay(mediaType, mediaId);
		if (overlay == null)
			return null;
		if (firstFrame == -1 && secondFrame == -1 && overlay.faceShading == null)
			return overlay;
		Graphic result = new Graphic(true, AnimationFrame.isEmpty(firstFrame)
				& AnimationFrame.isEmpty(secondFrame), false, overlay);
		// The skeleton is prepared once, before either frame is applied. firstFrame is applied
		// before secondFrame.
		if (firstFrame != -1 || secondFrame != -1)
			result.prepareSkeleton();
		if (firstFrame != -1)
			result.applyFrame(firstFrame);
		if (secondFrame != -1)
			result.applyFrame(secondFrame);
		// Lighting runs on every new model, after the frames.
		result.light(64, 768, -50, -10, -50, true);
		return result;
	}
	
	/**
	 * Builds a 500 by 500 sprite with an empty tooltip. Only the glyph is set.
	 */
	public static final void setupImageItem(int id, int spriteId, String fileName) {
		Widget tab = createDefaultEntry(id);
		tab.uid = id;
		tab.parentId = id;
		tab.kind = 5;
		tab.actionType = 0;
		tab.animation = 0;
		tab.flags = 0;
		tab.hoverTargetId = 52;
		tab.glyph = getCachedSprite(spriteId, fileName);
		tab.width = 500;
		tab.height = 500;
		tab.tooltip = "";
	}
	
	/**
	 * uid and parentId come from createDefaultEntry. The glyph comes from one fixed archive name
	 * at spriteId.
	 */
	public static final void setupImageItemSmall(int id, int spriteId, String text) {
		Widget tab = createDefaultEntry(id);
		tab.kind = 5;
		tab.actionType = 0;
		tab.animation = 0;
		tab.flags = 0;
		tab.hoverTargetId = 52;
		tab.glyph = getCachedSprite(spriteId, StringTable.instance.get(17538));
		tab.width = 500;
		tab.height = 500;
	}
	
	/**
	 * Builds a centred text entry whose name is a prefix followed by amount, so an amount of 3
	 * shows the prefix and 3. It uses compare type 3 against amount, with script {4, 3214, runeId,
	 * 0}.
	 */
	public static final void setupRuneCount(int id, int amount, int runeId, TaggedFont[] assets) {
		Widget widget = createDefaultEntry(id);
		widget.uid = id;
		// The parentId is 1151 whatever the id.
		widget.parentId = 1151;
		widget.kind = 4;
		widget.actionType = 0;
		widget.animation = 0;
		widget.width = 0;
		widget.height = 14;
		widget.flags = 0;
		widget.hoverTargetId = -1;
		widget.valueCompareTypes = new int[1];
		widget.requiredValues = new int[1];
		widget.valueCompareTypes[0] = 3;
		widget.requiredValues[0] = amount;
		widget.valueScripts = new int[1][4];
		widget.valueScripts[0][0] = 4;
		widget.valueScripts[0][1] = 3214;
		widget.valueScripts[0][2] = runeId;
		widget.valueScripts[0][3] = 0;
		widget.centered = true;
		widget.font = assets[0];
		widget.fixed = true;
		// The name is the looked-up prefix followed by the number in amount.
		widget.name = new StringBuilder(StringTable.instance.get(17526)).append(amount).toString();
		widget.actionText = "";
		widget.color = 0xc00000;
		widget.clipMask = 49152;
	}
	/**
	 * Builds button 30000, which links to panel 30001, and the panel's one image, 30002.
	 */
	public static final void setupDefaultPanels() {
		Widget w = createDefaultEntry(30000);
		w.tooltip = StringTable.instance.get(17549);
		w.uid = 30000;
		w.parentId = 30000;
		w.kind = 5;
		w.actionType = 5;
		w.animation = 0;
		w.flags = 0;
		// hoverTargetId holds the id of the child panel w2 created below, as in the combat and
		// magic panels.
		w.hoverTargetId = 30001;
		w.glyph = getCachedSprite(1, StringTable.instance.get(17579));
		w.width = 20; 
		w.height = 20;
		Widget w2 = createDefaultEntry(30001);
		w2.header = true;
		w2.hoverTargetId = -1;
		// The child count must cover every slot index passed to setSlot below, which are 0 to 0
		// here.
		allocateSlots(1, w2);
		setupImageItem(30002, 0, StringTable.instance.get(17592));
		setSlot(30002, 0, 0, 0, w2);
	}
	/**
	 * The two-rune version claims baseId to baseId + 6: the button, the panel, the image, two text
	 * lines and two counts, in 7 slots.
	 */
	public static final void setupMagicPanel(int baseId, int firstRuneId, int secondRuneId, int firstRuneAmount, int secondRuneAmount, int secondRuneIcon, int level, String spellName, String description, TaggedFont[] assets, int spriteIndex, int spellTargets, int actionType) {
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.parentId = 1151;
		w.kind = 5;
		w.actionType = actionType;
		w.animation = 0;
		w.hoverTargetId = baseId + 1;
		w.spellTargets = spellTargets;
		w.action = StringTable.instance.get(17530);
		w.width = 20;
		w.height = 20;
		w.tooltip = new StringBuilder(StringTable.instance.get(17469)).append(spellName).toString();
		w.spellName = spellName;
		// Three checks, all with compare type 3. The two rune amounts use script {4, 3214, id, 0},
		// and the level uses {1, 6, 0}.
		w.valueCompareTypes = new int[3];
		w.requiredValues = new int[3];
		w.valueCompareTypes[0] = 3;
		w.requiredValues[0] = firstRuneAmount;
		w.valueCompareTypes[1] = 3;
		w.requiredValues[1] = secondRuneAmount;
		w.valueCompareTypes[2] = 3;
		w.requiredValues[2] = level;
		w.valueScripts = new int[3][];
		w.valueScripts[0] = new int[4];
		w.valueScripts[0][0] = 4;
		w.valueScripts[0][1] = 3214;
		w.valueScripts[0][2] = firstRuneId;
		w.valueScripts[0][3] = 0;
		w.valueScripts[1] = new int[4];
		w.valueScripts[1][0] = 4;
		w.valueScripts[1][1] = 3214;
		w.valueScripts[1][2] = secondRuneId;
		w.valueScripts[1][3] = 0;
		w.valueScripts[2] = new int[3];
		w.valueScripts[2][0] = 1;
		w.valueScripts[2][1] = 6;
		w.valueScripts[2][2] = 0;
		w.downFrame = getCachedSprite(spriteIndex, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(spriteIndex, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.hoverTargetId = -1;
		allocateSlots(7, w2);
		setupImageItem(baseId + 2, 0, StringTable.instance.get(17509));
		setSlot(baseId + 2, 0, 0, 0, w2);
		// The title shows level + 1, so a level of 64 appears as 65.
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(level + 1).append(StringTable.instance.get(1132)).append(spellName).toString(), 16750623, true, true, 52, assets,
				1);
		setSlot(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, description, 11495962, true, true, 52, assets, 0);
		setSlot(baseId + 4, 90, 19, 2, w2);
		// Widget 30016 and secondRuneIcon are placed here but not created by this method, so they
		// must be set up separately.
		setSlot(30016, 37, 35, 3, w2);
		setSlot(secondRuneIcon, 112, 35, 4, w2);
		// Each rune count gets a value one above its paired entry in requiredValues, together with
		// the matching valueScripts entry.
		setupRuneCount(baseId + 5, firstRuneAmount + 1, firstRuneId, assets);
		setSlot(baseId + 5, 50, 66, 5, w2);
		setupRuneCount(baseId + 6, secondRuneAmount + 1, secondRuneId, assets);
		setSlot(baseId + 6, 123, 66, 6, w2);
		
	}
	/**
	 * The three-rune version claims baseId to baseId + 7 and fills 9 slots.
	 */
	public static final void setupMagicPanel(int baseId, int firstRuneId, int secondRuneId, int thirdRuneId, int firstRuneAmount, int secondRuneAmount, int thirdRuneAmount, int secondRuneIcon, int thirdRuneIcon, int level, String spellName, String description, TaggedFont[] assets, int spriteIndex, int spellTargets, int actionType) {
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.parentId = 1151;
		w.kind = 5;
		w.actionType = actionType;
		w.animation = 0;
		w.hoverTargetId = baseId + 1;
		w.spellTargets = spellTargets;
		w.action = StringTable.instance.get(17461);	
		w.width = 20;
		w.height = 20;
		w.tooltip = new StringBuilder(StringTable.instance.get(17469)).append(spellName).toString();
		w.spellName = spellName;
		w.valueCompareTypes = new int[4];
		w.requiredValues = new int[4];
		w.valueCompareTypes[0] = 3;
		w.requiredValues[0] = firstRuneAmount;
		w.valueCompareTypes[1] = 3;
		w.requiredValues[1] = secondRuneAmount;
		w.valueCompareTypes[2] = 3;
		w.requiredValues[2] = thirdRuneAmount;
		w.valueCompareTypes[3] = 3;
		w.requiredValues[3] = level;
		w.valueScripts = new int[4][];
		w.valueScripts[0] = new int[4];
		w.valueScripts[0][0] = 4;
		w.valueScripts[0][1] = 3214;
		w.valueScripts[0][2] = firstRuneId;
		w.valueScripts[0][3] = 0;
		w.valueScripts[1] = new int[4];
		w.valueScripts[1][0] = 4;
		w.valueScripts[1][1] = 3214;
		w.valueScripts[1][2] = secondRuneId;
		w.valueScripts[1][3] = 0;
		w.valueScripts[2] = new int[4];
		w.valueScripts[2][0] = 4;
		w.valueScripts[2][1] = 3214;
		w.valueScripts[2][2] = thirdRuneId;
		w.valueScripts[2][3] = 0;
		w.valueScripts[3] = new int[3];
		w.valueScripts[3][0] = 1;
		w.valueScripts[3][1] = 6;
		w.valueScripts[3][2] = 0;
		w.downFrame = getCachedSprite(spriteIndex, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(spriteIndex, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.hoverTargetId = -1;
		// Slots 3 to 5 hold the three icons and slots 6 to 8 the three counts.
		allocateSlots(9, w2);
		setupImageItem(baseId + 2, 0, StringTable.instance.get(17509));
		setSlot(baseId + 2, 0, 0, 0, w2);
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(level + 1).append(StringTable.instance.get(1132)).append(spellName).toString(), 16750623, true, true, 52,assets,
				1);
		setSlot(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, description, 11495962, true, true, 52,assets, 0);
		setSlot(baseId + 4, 90, 19, 2, w2);
		// Widget 30016, secondRuneIcon and thirdRuneIcon are placed but not created here.
		setSlot(30016, 14, 35, 3, w2);
		setSlot(secondRuneIcon, 74, 35, 4, w2);
		setSlot(thirdRuneIcon, 130, 35, 5, w2);
		setupRuneCount(baseId + 5, firstRuneAmount + 1, firstRuneId, assets);
		setSlot(baseId + 5, 26, 66, 6, w2);
		setupRuneCount(baseId + 6, secondRuneAmount + 1, secondRuneId, assets);
		setSlot(baseId + 6, 87, 66, 7, w2);
		setupRuneCount(baseId + 7, thirdRuneAmount + 1, thirdRuneId, assets);
		setSlot(baseId + 7, 142, 66, 8, w2);
	}
	public static final void setupMagicPanelAlt(int baseId, int firstRuneId, int secondRuneId, int thirdRuneId, int firstRuneAmount, int secondRuneAmount, int thirdRuneAmount, int secondRuneIcon, int thirdRuneIcon, int level, String spellName, String description, TaggedFont[] assets, int spriteIndex, int spellTargets, int actionType) {
		// This matches setupMagicPanel except for sprite 1 on the image item and lower child
		// positions: the checkbox moves 19 to 21, the row moves 35 to 48 and the rune counts
		// move 66 to 79.
		Widget w = createDefaultEntry(baseId);
		w.uid = baseId;
		w.parentId = 1151;
		w.kind = 5;
		w.actionType = actionType;
		w.animation = 0;
		w.hoverTargetId = baseId + 1;
		w.spellTargets = spellTargets;
		w.action = StringTable.instance.get(17461);	
		w.width = 20;
		w.height = 20;
		w.tooltip = new StringBuilder(StringTable.instance.get(17469)).append(spellName).toString();
		w.spellName = spellName;
		w.valueCompareTypes = new int[4];
		w.requiredValues = new int[4];
		w.valueCompareTypes[0] = 3;
		w.requiredValues[0] = firstRuneAmount;
		w.valueCompareTypes[1] = 3;
		w.requiredValues[1] = secondRuneAmount;
		w.valueCompareTypes[2] = 3;
		w.requiredValues[2] = thirdRuneAmount;
		w.valueCompareTypes[3] = 3;
		w.requiredValues[3] = level;
		w.valueScripts = new int[4][];
		w.valueScripts[0] = new int[4];
		w.valueScripts[0][0] = 4;
		w.valueScripts[0][1] = 3214;
		w.valueScripts[0][2] = firstRuneId;
		w.valueScripts[0][3] = 0;
		w.valueScripts[1] = new int[4];
		w.valueScripts[1][0] = 4;
		w.valueScripts[1][1] = 3214;
		w.valueScripts[1][2] = secondRuneId;
		w.valueScripts[1][3] = 0;
		w.valueScripts[2] = new int[4];
		w.valueScripts[2][0] = 4;
		w.valueScripts[2][1] = 3214;
		w.valueScripts[2][2] = thirdRuneId;
		w.valueScripts[2][3] = 0;
		w.valueScripts[3] = new int[3];
		w.valueScripts[3][0] = 1;
		w.valueScripts[3][1] = 6;
		w.valueScripts[3][2] = 0;
		w.downFrame = getCachedSprite(spriteIndex, StringTable.instance.get(17480));
		w.glyph = getCachedSprite(spriteIndex, StringTable.instance.get(17494));
		
		Widget w2 = createDefaultEntry(baseId + 1);
		w2.header = true;
		w2.hoverTargetId = -1;
		allocateSlots(9, w2);
		setupImageItem(baseId + 2, 1, StringTable.instance.get(17509));
		setSlot(baseId + 2, 0, 0, 0, w2);
		setupCheckbox(baseId + 3, new StringBuilder(StringTable.instance.get(17519)).append(level + 1).append(StringTable.instance.get(1132)).append(spellName).toString(), 16750623, true, true, 52,assets,
				1);
		setSlot(baseId + 3, 90, 4, 1, w2);
		setupCheckbox(baseId + 4, description, 11495962, true, true, 52,assets, 0);
		setSlot(baseId + 4, 90, 21, 2, w2);
		setSlot(30016, 14, 48, 3, w2);
		setSlot(secondRuneIcon, 74, 48, 4, w2);
		setSlot(thirdRuneIcon, 130, 48, 5, w2);
		setupRuneCount(baseId + 5, firstRuneAmount + 1, firstRuneId, assets);
		setSlot(baseId + 5, 26, 79, 6, w2);
		setupRuneCount(baseId + 6, secondRuneAmount + 1, secondRuneId, assets);
		setSlot(baseId + 6, 87, 79, 7, w2);
		setupRuneCount(baseId + 7, thirdRuneAmount + 1, thirdRuneId, assets);
		setSlot(baseId + 7, 142, 79, 8, w2);
	}

    /**
     * The same layout as the three-rune setupMagicPanel, except that it uses image sprite 2 and
     * moves the description, icon row and counts down to y 34, 61 and 92.
     */
    public static final void createRecord(int id, int firstRuneId, int secondRuneId, int thirdRuneId, int firstRuneAmount,
            int secondRuneAmount, int thirdRuneAmount, int secondRuneIcon, int thirdRuneIcon, int level, String spellName,
            String description, TaggedFont[] fonts, int spriteIndex, int spellTargets, int actionType) {
        Widget spell = createDefaultEntry(id);
        spell.uid = id;
        spell.parentId = 1151;
        spell.kind = 5;
        spell.actionType = actionType;
        spell.animation = 0;
        spell.hoverTargetId = id + 1;
        spell.spellTargets = spellTargets;
        spell.action = StringTable.instance.get(17461);
        spell.width = 20;
        spell.height = 20;
        spell.tooltip = new StringBuilder(StringTable.instance.get(17469)).append(spellName).toString();
        spell.spellName = spellName;
        // Requirements: the three rune amounts and the level, each checked with compare type 3
        spell.valueCompareTypes = new int[4];
        spell.requiredValues = new int[4];
        spell.valueCompareTypes[0] = 3;
        spell.requiredValues[0] = firstRuneAmount;
        spell.valueCompareTypes[1] = 3;
        spell.requiredValues[1] = secondRuneAmount;
        spell.valueCompareTypes[2] = 3;
        spell.requiredValues[2] = thirdRuneAmount;
        spell.valueCompareTypes[3] = 3;
        spell.requiredValues[3] = level;
        spell.valueScripts = new int[4][];
        spell.valueScripts[0] = new int[4];
        spell.valueScripts[0][0] = 4;
        spell.valueScripts[0][1] = 3214;
        spell.valueScripts[0][2] = firstRuneId;
        spell.valueScripts[0][3] = 0;
        spell.valueScripts[1] = new int[4];
        spell.valueScripts[1][0] = 4;
        spell.valueScripts[1][1] = 3214;
        spell.valueScripts[1][2] = secondRuneId;
        spell.valueScripts[1][3] = 0;
        spell.valueScripts[2] = new int[4];
        spell.valueScripts[2][0] = 4;
        spell.valueScripts[2][1] = 3214;
        spell.valueScripts[2][2] = thirdRuneId;
        spell.valueScripts[2][3] = 0;
        spell.valueScripts[3] = new int[3];
        spell.valueScripts[3][0] = 1;
        spell.valueScripts[3][1] = 6;
        spell.valueScripts[3][2] = 0;
        spell.downFrame = getCachedSprite(spriteIndex, StringTable.instance.get(17480));
        spell.glyph = getCachedSprite(spriteIndex, StringTable.instance.get(17494));
        // Hover panel with the spell's name, description and rune requirements
        Widget hover = createDefaultEntry(id + 1);
        hover.header = true;
        hover.hoverTargetId = -1;
        allocateSlots(9, hover);
        // Sprite index 2 here, where setupMagicPanel uses 0 and setupMagicPanelAlt uses 1.
        setupImageItem(id + 2, 2, StringTable.instance.get(17509));
        setSlot(id + 2, 0, 0, 0, hover);
        setupCheckbox(id + 3, new StringBuilder(StringTable.instance.get(17519)).append(level + 1).append(StringTable.instance.get(1132)).append(spellName).toString(), 16750623,
                true, true, 52, fonts, 1);
        setSlot(id + 3, 90, 4, 1, hover);
        setupCheckbox(id + 4, description, 11495962, true, true, 52, fonts, 0);
        setSlot(id + 4, 90, 34, 2, hover);
        setSlot(30016, 14, 61, 3, hover);
        setSlot(secondRuneIcon, 74, 61, 4, hover);
        setSlot(thirdRuneIcon, 130, 61, 5, hover);
        // Amounts are shown one higher than the amounts stored in requiredValues, as with the
        // level.
        setupRuneCount(id + 5, firstRuneAmount + 1, firstRuneId, fonts);
        setSlot(id + 5, 26, 92, 6, hover);
        setupRuneCount(id + 6, secondRuneAmount + 1, secondRuneId, fonts);
        setSlot(id + 6, 87, 92, 7, hover);
        setupRuneCount(id + 7, thirdRuneAmount + 1, thirdRuneId, fonts);
        setSlot(id + 7, 142, 92, 8, hover);
    }

    /**
     * Replaces the child arrays of widget with zero-filled ones of length count.
     */
    public static final void allocateSlots(int count, Widget widget) {
        widget.childIds = new int[count];
        widget.childX = new int[count];
        widget.childY = new int[count];
    }

    /**
     * Order matters. registerBase lays out the book from fixed ids first. The small image items
     * 30003 to 30016 are then set up before any spell record is built. 30016 is the one every
     * hover panel puts in slot 3.
     */
    public static final void registerAll(TaggedFont[] fonts) {
        // Builds 30000 to 30002 before the book is laid out.
        setupDefaultPanels();
        registerBase();
        setupImageItemSmall(30003, 1, StringTable.instance.get(15465));
        setupImageItemSmall(30004, 2, StringTable.instance.get(15470));
        setupImageItemSmall(30005, 3, StringTable.instance.get(15476));
        setupImageItemSmall(30006, 4, StringTable.instance.get(15480));
        setupImageItemSmall(30007, 5, StringTable.instance.get(15486));
        setupImageItemSmall(30008, 6, StringTable.instance.get(15491));
        setupImageItemSmall(30009, 7, StringTable.instance.get(15496));
        setupImageItemSmall(30010, 8, StringTable.instance.get(15502));
        setupImageItemSmall(30011, 9, StringTable.instance.get(15509));
        setupImageItemSmall(30012, 10, StringTable.instance.get(15515));
        setupImageItemSmall(30013, 11, StringTable.instance.get(15519));
        setupImageItemSmall(30014, 12, StringTable.instance.get(15526));
        setupImageItemSmall(30015, 13, StringTable.instance.get(15532));
        setupImageItemSmall(30016, 14, StringTable.instance.get(15537));
        // Three-rune panels claim 8 ids, so 30017 uses 30017 to 30024 and the next starts at
        // 30025.
        setupMagicPanel(30017, 9075, 554, 555, 0, 4, 3, 30003, 30004, 64, StringTable.instance.get(15544), StringTable.instance.get(15553), fonts, 0, 16, 2);
        // This call uses the two-rune overload: runes 9075 and 557, amounts 0 and 7, icon 30006
        // and level 65.
        setupMagicPanel(30025, 9075, 557, 0, 7, 30006, 65, StringTable.instance.get(15579), StringTable.instance.get(15590), fonts, 1, 4, 2);
        setupMagicPanelAlt(30032, 9075, 564, 558, 0, 0, 0, 30013, 30007, 65, StringTable.instance.get(15620), StringTable.instance.get(15636), fonts, 2, 2, 2);
        setupMagicPanel(30040, 9075, 564, 556, 0, 0, 1, 30013, 30005, 66, StringTable.instance.get(15679), StringTable.instance.get(15691), fonts, 3, 0, 2);
        setupMagicPanel(30048, 9075, 563, 557, 0, 0, 9, 30012, 30006, 67, StringTable.instance.get(15714), StringTable.instance.get(15725), fonts, 4, 8, 2);
        setupMagicPanel(30056, 9075, 555, 554, 0, 2, 0, 30004, 30003, 67, StringTable.instance.get(15747), StringTable.instance.get(15756), fonts, 5, 0, 5);
        setupMagicPanel(30064, 9075, 563, 557, 1, 0, 1, 30012, 30006, 68, StringTable.instance.get(15789), StringTable.instance.get(15807), fonts, 6, 0, 5);
        setupMagicPanelAlt(30075, 9075, 563, 557, 1, 0, 3, 30012, 30006, 69, StringTable.instance.get(15839), StringTable.instance.get(15853), fonts, 7, 0, 5);
        setupMagicPanel(30083, 9075, 563, 557, 1, 0, 5, 30012, 30006, 70, StringTable.instance.get(15879), StringTable.instance.get(15893), fonts, 8, 0, 5);
        setupMagicPanel(30091, 9075, 564, 563, 1, 1, 0, 30013, 30012, 70, StringTable.instance.get(15917), StringTable.instance.get(15925), fonts, 9, 0, 5);
        // The two-rune overload again, with second rune 557, amount 1 and icon 30006.
        setupMagicPanel(30099, 9075, 557, 1, 1, 30006, 70, StringTable.instance.get(15938), StringTable.instance.get(15949), fonts, 10, 0, 5);
        setupMagicPanel(30106, 9075, 563, 555, 1, 0, 0, 30012, 30004, 71, StringTable.instance.get(15975), StringTable.instance.get(15995), fonts, 11, 0, 5);
        setupMagicPanelAlt(30114, 9075, 563, 555, 1, 0, 4, 30012, 30004, 72, StringTable.instance.get(16029), StringTable.instance.get(16045), fonts, 12, 0, 5);
        setupMagicPanel(30122, 9075, 564, 563, 1, 1, 1, 30013, 30012, 73, StringTable.instance.get(16069), StringTable.instance.get(16080), fonts, 13, 0, 5);
        setupMagicPanelAlt(30130, 9075, 564, 559, 1, 1, 4, 30013, 30008, 74, StringTable.instance.get(16104), StringTable.instance.get(16113), fonts, 14, 8, 2);
        setupMagicPanelAlt(30138, 9075, 563, 554, 1, 1, 2, 30012, 30003, 74, StringTable.instance.get(16163), StringTable.instance.get(16181), fonts, 15, 0, 5);
        setupMagicPanelAlt(30146, 9075, 563, 554, 1, 1, 5, 30012, 30003, 75, StringTable.instance.get(16208), StringTable.instance.get(16223), fonts, 16, 0, 5);
        setupMagicPanel(30154, 9075, 554, 556, 1, 5, 9, 30003, 30005, 76, StringTable.instance.get(16255), StringTable.instance.get(16271), fonts, 17, 16, 2);
        setupMagicPanel(30162, 9075, 563, 555, 1, 1, 3, 30012, 30004, 77, StringTable.instance.get(16300), StringTable.instance.get(16317), fonts, 18, 0, 5);
        setupMagicPanel(30170, 9075, 563, 555, 1, 1, 7, 30012, 30004, 78, StringTable.instance.get(16347), StringTable.instance.get(16366), fonts, 19, 0, 5);
        setupMagicPanelAlt(30178, 9075, 564, 559, 1, 0, 4, 30013, 30008, 78, StringTable.instance.get(16400), StringTable.instance.get(16406), fonts, 20, 0, 5);
        setupMagicPanel(30186, 9075, 557, 555, 1, 9, 4, 30006, 30004, 79, StringTable.instance.get(16457), StringTable.instance.get(16474), fonts, 21, 0, 5);
        createRecord(30194, 9075, 557, 555, 1, 9, 9, 30006, 30004, 80, StringTable.instance.get(16502), StringTable.instance.get(16526), fonts, 22, 0, 5);
        setupMagicPanel(30202, 9075, 554, 555, 1, 6, 6, 30003, 30004, 81, StringTable.instance.get(16570), StringTable.instance.get(16582), fonts, 23, 0, 5);
        setupMagicPanelAlt(30210, 9075, 561, 557, 2, 1, 14, 30010, 30006, 82, StringTable.instance.get(16615), StringTable.instance.get(16628), fonts, 24, 4, 2);
        setupMagicPanelAlt(30218, 9075, 557, 555, 2, 11, 9, 30006, 30004, 83, StringTable.instance.get(16674), StringTable.instance.get(16693), fonts, 25, 0, 5);
        setupMagicPanel(30226, 9075, 563, 555, 2, 2, 9, 30012, 30004, 84, StringTable.instance.get(16738), StringTable.instance.get(16761), fonts, 26, 0, 5);
        createRecord(30234, 9075, 563, 555, 1, 2, 13, 30012, 30004, 85, StringTable.instance.get(16796), StringTable.instance.get(16821), fonts, 27, 0, 5);
        setupMagicPanel(30242, 9075, 557, 561, 2, 14, 0, 30006, 30010, 85, StringTable.instance.get(16861), StringTable.instance.get(16872), fonts, 28, 16, 5);
        setupMagicPanel(30250, 9075, 563, 555, 2, 2, 9, 30012, 30004, 86, StringTable.instance.get(16894), StringTable.instance.get(16912), fonts, 29, 0, 5);
        setupMagicPanel(30258, 9075, 563, 555, 2, 2, 14, 30012, 30004, 87, StringTable.instance.get(16938), StringTable.instance.get(16958), fonts, 30, 0, 5);
        setupMagicPanel(30266, 9075, 563, 555, 2, 2, 7, 30012, 30004, 88, StringTable.instance.get(16988), StringTable.instance.get(17009), fonts, 31, 0, 5);
        createRecord(30274, 9075, 563, 555, 2, 2, 15, 30012, 30004, 89, StringTable.instance.get(17038), StringTable.instance.get(17061), fonts, 32, 0, 5);
        setupMagicPanelAlt(30282, 9075, 563, 561, 2, 1, 0, 30012, 30010, 90, StringTable.instance.get(17094), StringTable.instance.get(17110), fonts, 33, 8, 2);
        setupMagicPanelAlt(30290, 9075, 563, 565, 2, 2, 0, 30012, 30014, 91, StringTable.instance.get(17169), StringTable.instance.get(17180), fonts, 34, 8, 2);
        setupMagicPanelAlt(30298, 9075, 560, 557, 2, 1, 9, 30009, 30006, 92, StringTable.instance.get(17232), StringTable.instance.get(17248), fonts, 35, 8, 2);
        setupMagicPanel(30306, 9075, 560, 557, 3, 1, 9, 30009, 30006, 93, StringTable.instance.get(17304), StringTable.instance.get(17314), fonts, 36, 0, 5);
        setupMagicPanelAlt(30314, 9075, 565, 563, 3, 2, 5, 30014, 30012, 94, StringTable.instance.get(17344), StringTable.instance.get(17355), fonts, 37, 0, 5);
        setupMagicPanelAlt(30322, 9075, 564, 563, 2, 1, 0, 30013, 30012, 95, StringTable.instance.get(17400), StringTable.instance.get(17415), fonts, 38, 0, 5);
    }

    /**
     * Builds container 29999 with 80 slots. Slots 0 to 39 place the default button and the 39
     * spell buttons, and slots 40 to 79 place their hover panels.
     */
    public static final void registerBase() {
        Widget book = createDefinition(29999);
        // 80 slots: 40 buttons plus one hover panel for each.
        allocateSlots(80, book);
        // The second argument is stored in childX and the third in childY, for each entry in
        // this list.
        setSlot(30000, 11, 10, 0, book);
        setSlot(30017, 40, 9, 1, book);
        setSlot(30025, 71, 12, 2, book);
        setSlot(30032, 103, 10, 3, book);
        setSlot(30040, 135, 12, 4, book);
        setSlot(30048, 165, 10, 5, book);
        setSlot(30056, 8, 38, 6, book);
        setSlot(30064, 39, 39, 7, book);
        setSlot(30075, 71, 39, 8, book);
        setSlot(30083, 103, 39, 9, book);
        setSlot(30091, 135, 39, 10, book);
        setSlot(30099, 165, 37, 11, book);
        setSlot(30106, 12, 68, 12, book);
        setSlot(30114, 42, 68, 13, book);
        setSlot(30122, 71, 68, 14, book);
        setSlot(30130, 103, 68, 15, book);
        setSlot(30138, 135, 68, 16, book);
        setSlot(30146, 165, 68, 17, book);
        setSlot(30154, 14, 97, 18, book);
        setSlot(30162, 42, 97, 19, book);
        setSlot(30170, 71, 97, 20, book);
        setSlot(30178, 101, 97, 21, book);
        setSlot(30186, 135, 98, 22, book);
        setSlot(30194, 168, 98, 23, book);
        setSlot(30202, 11, 125, 24, book);
        setSlot(30210, 42, 124, 25, book);
        setSlot(30218, 74, 125, 26, book);
        setSlot(30226, 103, 125, 27, book);
        setSlot(30234, 135, 125, 28, book);
        setSlot(30242, 164, 126, 29, book);
        setSlot(30250, 10, 155, 30, book);
        setSlot(30258, 42, 155, 31, book);
        setSlot(30266, 71, 155, 32, book);
        setSlot(30274, 103, 155, 33, book);
        setSlot(30282, 136, 155, 34, book);
        setSlot(30290, 165, 155, 35, book);
        setSlot(30298, 13, 185, 36, book);
        setSlot(30306, 42, 185, 37, book);
        setSlot(30314, 71, 184, 38, book);
        setSlot(30322, 104, 184, 39, book);
        // From here on, each id is one above a button id, which is the hover panel that button
        // links to. Most sit at x 5, at y 176, 163, 149 or 5.
        setSlot(30001, 6, 184, 40, book);
        setSlot(30018, 5, 176, 41, book);
        setSlot(30026, 5, 176, 42, book);
        setSlot(30033, 5, 163, 43, book);
        setSlot(30041, 5, 176, 44, book);
        setSlot(30049, 5, 176, 45, book);
        setSlot(30057, 5, 176, 46, book);
        setSlot(30065, 5, 176, 47, book);
        setSlot(30076, 5, 163, 48, book);
        setSlot(30084, 5, 176, 49, book);
        setSlot(30092, 5, 176, 50, book);
        setSlot(30100, 5, 176, 51, book);
        setSlot(30107, 5, 176, 52, book);
        setSlot(30115, 5, 163, 53, book);
        setSlot(30123, 5, 176, 54, book);
        setSlot(30131, 5, 163, 55, book);
        setSlot(30139, 5, 163, 56, book);
        setSlot(30147, 5, 163, 57, book);
        setSlot(30155, 5, 176, 58, book);
        setSlot(30163, 5, 176, 59, book);
        setSlot(30171, 5, 176, 60, book);
        setSlot(30179, 5, 163, 61, book);
        setSlot(30187, 5, 176, 62, book);
        setSlot(30195, 5, 149, 63, book);
        setSlot(30203, 5, 176, 64, book);
        setSlot(30211, 5, 163, 65, book);
        setSlot(30219, 5, 163, 66, book);
        setSlot(30227, 5, 176, 67, book);
        setSlot(30235, 5, 149, 68, book);
        setSlot(30243, 5, 176, 69, book);
        setSlot(30251, 5, 5, 70, book);
        setSlot(30259, 5, 5, 71, book);
        setSlot(30267, 5, 5, 72, book);
        setSlot(30275, 5, 5, 73, book);
        setSlot(30283, 5, 5, 74, book);
        setSlot(30291, 5, 5, 75, book);
        setSlot(30299, 5, 5, 76, book);
        setSlot(30307, 5, 5, 77, book);
        setSlot(30323, 5, 5, 78, book);
        setSlot(30315, 5, 5, 79, book);
    }

    /**
     * Writes one child entry at index. The second argument goes to childX and the third to
     * childY. index must be below the count passed to allocateSlots for this widget.
     */
    public static final void setSlot(int id, int x, int y, int index, Widget widget) {
        widget.childIds[index] = id;
        widget.childX[index] = x;
        widget.childY[index] = y;
    }
}
