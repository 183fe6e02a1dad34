/**
 * Widget definition with public layout, requirement and sprite fields. The static methods build a
 * spell book panel out of these, linking widgets by integer id.
 */
public final class Widget {
    public boolean enabled = true;
    public String text;
    public boolean active;
    public Sprite secondarySprite;
    public int value;
    public int[] requiredValues;
    public int contentType;
    public int actionType;
    public String spellName;
    public int width;
    public String tooltip;
    public String actionText;
    public int[][] valueScripts;
    public int hoverId;
    public int parentId;
    public int spellTargets;
    public int[] childIds;
    public int[] sizes;
    public int[] valueCompareTypes;
    public int id;
    private int tag;
    public Sprite primarySprite;
    public int type;
    public boolean hoverOnly;
    public int height;
    public int[] childOffsets;

    /**
     * Builds one spell button at id and its hover panel at id + 1, and takes up ids id through id
     * + 7 in all. The next record in registerAll starts eight ids later, so ranges don't overlap.
     * For example, 30194 is followed by 30202.
     */
    public static final void createRecord(int id, int firstRuneId, int secondRuneId, int thirdRuneId, int firstRuneAmount,
            int secondRuneAmount, int thirdRuneAmount, int secondRuneIcon, int thirdRuneIcon, int level, String spellName,
            String description, Asset[] fonts, int spriteIndex, int spellTargets, int actionType) {
        Widget spell = createWidget(id);
        spell.id = id;
        spell.parentId = 1151;
        spell.type = 5;
        spell.actionType = actionType;
        spell.contentType = 0;
        // Points the button at the hover panel built below under the same id + 1, so the two
        // values must stay in step.
        spell.hoverId = id + 1;
        spell.spellTargets = spellTargets;
        spell.actionText = StringTable.instance.get(17461);
        spell.width = 20;
        spell.height = 20;
        spell.tooltip = new StringBuilder(StringTable.instance.get(17469)).append(spellName).toString();
        spell.spellName = spellName;
        // Requirements: the three rune amounts and the level, each checked with compare type 3
        spell.valueCompareTypes = new int[4];
        spell.requiredValues = new int[4];
        spell.valueCompareTypes[0] = 3;
        // The raw amount is stored here, but the hover text further down shows amount + 1. For the
        // record at 30194, first amount 1 is stored as 1 and shown as 2.
        spell.requiredValues[0] = firstRuneAmount;
        spell.valueCompareTypes[1] = 3;
        spell.requiredValues[1] = secondRuneAmount;
        spell.valueCompareTypes[2] = 3;
        spell.requiredValues[2] = thirdRuneAmount;
        spell.valueCompareTypes[3] = 3;
        // Likewise the level is stored raw and shown as level + 1. Level 80 is shown as 81.
        spell.requiredValues[3] = level;
        // Entry i here pairs with valueCompareTypes[i] and requiredValues[i]. The first three
        // entries hold the three rune ids in the same order as the amounts. The last entry has
        // only three ints and no rune id.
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
        spell.primarySprite = loadSprite(spriteIndex, StringTable.instance.get(17480));
        spell.secondarySprite = loadSprite(spriteIndex, StringTable.instance.get(17494));
        // Hover panel with the spell's name, description and rune requirements
        Widget hover = createWidget(id + 1);
        hover.hoverOnly = true;
        // -1 keeps the hover panel from pointing at another hover target of its own.
        hover.hoverId = -1;
        // Nine slots, filled as indices 0 to 8 below. Adding a child needs a larger count, or
        // setSlot will index past the arrays.
        allocateSlots(9, hover);
        createSpriteWidget(id + 2, 2, StringTable.instance.get(17509));
        setSlot(id + 2, 0, 0, 0, hover);
        // The level shown is level + 1, matching the raw level kept in requiredValues[3].
        addText(id + 3, new StringBuilder(StringTable.instance.get(17519)).append(level + 1).append(StringTable.instance.get(1132)).append(spellName).toString(), 16750623,
                true, true, 52, fonts, 1);
        setSlot(id + 3, 90, 4, 1, hover);
        addText(id + 4, description, 11495962, true, true, 52, fonts, 0);
        setSlot(id + 4, 90, 34, 2, hover);
        // Slot 3 is the same widget 30016 for every record, whatever firstRuneId is. Only slots 4
        // and 5 take their icon ids from the arguments.
        setSlot(30016, 14, 61, 3, hover);
        setSlot(secondRuneIcon, 74, 61, 4, hover);
        setSlot(thirdRuneIcon, 130, 61, 5, hover);
        // Amounts are shown one higher than the values stored in requiredValues, as with the
        // level.
        addAmountText(id + 5, firstRuneAmount + 1, firstRuneId, fonts);
        setSlot(id + 5, 26, 92, 6, hover);
        addAmountText(id + 6, secondRuneAmount + 1, secondRuneId, fonts);
        setSlot(id + 6, 87, 92, 7, hover);
        addAmountText(id + 7, thirdRuneAmount + 1, thirdRuneId, fonts);
        setSlot(id + 7, 142, 92, 8, hover);
    }

    /**
     * Replaces any existing child arrays with three new zero-filled arrays of the same length.
     * Earlier children are dropped. Valid setSlot indices are 0 to count - 1, and a count of 0
     * leaves no valid index.
     */
    public static final void allocateSlots(int count, Widget widget) {
        widget.childIds = new int[count];
        widget.sizes = new int[count];
        widget.childOffsets = new int[count];
    }

    /**
     * Order matters. registerBase lays out the book from fixed ids first. The small text items
     * 30003 to 30016 are then set up before any spell record is built. 30016 is the one every
     * hover panel puts in slot 3.
     */
    public static final void registerAll(Asset[] fonts) {
        setupDefaultPanels();
        registerBase();
        setupTextItemSmall(30003, 1, StringTable.instance.get(15465));
        setupTextItemSmall(30004, 2, StringTable.instance.get(15470));
        setupTextItemSmall(30005, 3, StringTable.instance.get(15476));
        setupTextItemSmall(30006, 4, StringTable.instance.get(15480));
        setupTextItemSmall(30007, 5, StringTable.instance.get(15486));
        setupTextItemSmall(30008, 6, StringTable.instance.get(15491));
        setupTextItemSmall(30009, 7, StringTable.instance.get(15496));
        setupTextItemSmall(30010, 8, StringTable.instance.get(15502));
        setupTextItemSmall(30011, 9, StringTable.instance.get(15509));
        setupTextItemSmall(30012, 10, StringTable.instance.get(15515));
        setupTextItemSmall(30013, 11, StringTable.instance.get(15519));
        setupTextItemSmall(30014, 12, StringTable.instance.get(15526));
        setupTextItemSmall(30015, 13, StringTable.instance.get(15532));
        setupTextItemSmall(30016, 14, StringTable.instance.get(15537));
        // One call per spell. Spell ids run from 30017 to 30322, 39 in all, and each matches a
        // slot in registerBase. Where a call uses a 16-argument form, the third number from the
        // end is the sprite index, counting 0 to 38 down the list.
        setupMagicPanel(30017, 9075, 554, 555, 0, 4, 3, 30003, 30004, 64, StringTable.instance.get(15544), StringTable.instance.get(15553), fonts, 0, 16, 2);
        setupMagicPanel(30025, 9075, 557, 0, 7, 30006, 65, StringTable.instance.get(15579), StringTable.instance.get(15590), fonts, 1, 4, 2);
        setupMagicPanelAlt(30032, 9075, 564, 558, 0, 0, 0, 30013, 30007, 65, StringTable.instance.get(15620), StringTable.instance.get(15636), fonts, 2, 2, 2);
        setupMagicPanel(30040, 9075, 564, 556, 0, 0, 1, 30013, 30005, 66, StringTable.instance.get(15679), StringTable.instance.get(15691), fonts, 3, 0, 2);
        setupMagicPanel(30048, 9075, 563, 557, 0, 0, 9, 30012, 30006, 67, StringTable.instance.get(15714), StringTable.instance.get(15725), fonts, 4, 8, 2);
        setupMagicPanel(30056, 9075, 555, 554, 0, 2, 0, 30004, 30003, 67, StringTable.instance.get(15747), StringTable.instance.get(15756), fonts, 5, 0, 5);
        setupMagicPanel(30064, 9075, 563, 557, 1, 0, 1, 30012, 30006, 68, StringTable.instance.get(15789), StringTable.instance.get(15807), fonts, 6, 0, 5);
        setupMagicPanelAlt(30075, 9075, 563, 557, 1, 0, 3, 30012, 30006, 69, StringTable.instance.get(15839), StringTable.instance.get(15853), fonts, 7, 0, 5);
        setupMagicPanel(30083, 9075, 563, 557, 1, 0, 5, 30012, 30006, 70, StringTable.instance.get(15879), StringTable.instance.get(15893), fonts, 8, 0, 5);
        setupMagicPanel(30091, 9075, 564, 563, 1, 1, 0, 30013, 30012, 70, StringTable.instance.get(15917), StringTable.instance.get(15925), fonts, 9, 0, 5);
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
     * Lays out book widget 29999 with 80 children. Slots 0 to 39 hold 30000 and the 39 spell
     * buttons. Slots 40 to 79 hold the matching hover panels, each at its button's id + 1.
     */
    public static final void registerBase() {
        Widget book = createDefinition(29999);
        // 80 is exactly the number of setSlot calls below. Adding a spell means raising this count
        // as well.
        allocateSlots(80, book);
        // The second argument is stored in sizes and the third in childOffsets, for each entry in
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
        // From here on, each entry is a hover panel id, one above a button id listed above.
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
        // These last two entries come in the reverse order of slots 38 and 39 above.
        setSlot(30323, 5, 5, 78, book);
        setSlot(30315, 5, 5, 79, book);
    }

    /**
     * Writes one child entry at index. The second argument goes to sizes and the third to
     * childOffsets. index must be below the count passed to allocateSlots for this widget.
     */
    public static final void setSlot(int id, int height, int y, int index, Widget widget) {
        widget.childIds[index] = id;
        widget.sizes[index] = height;
        widget.childOffsets[index] = y;
    }
}
