/*
 * Decodes object definitions from an archive-backed buffer into a 20-slot round-robin cache and
 * builds renderable models from them. loadDefinitions must run first: it sets up the shared data
 * buffer and per-id offsets, fills the cache with blank entries, then decodes every listed id
 * while writing a listing line for each. getDefinition moves the shared buffer to an id's record,
 * and decode reads opcode records until it reaches a zero. The three model methods hand off to
 * another definition chosen from client variables whenever variantIds is set. Otherwise they
 * assemble models from part ids, and the two animated variants cache their base model in
 * modelCache and copy it into the shared Graphic before animating and scaling.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

public final class ObjectDefinition {
    private boolean opcode109Flag;
    private boolean opcode111Flag;
    private int opcode112Value;
    public int varpId = -1;
    /**
     * Slot filled by the most recent cache miss; the next miss advances it by one modulo 20 and
     * overwrites that slot whatever it held.
     */
    public static int nextCacheSlot;
    public int varBitId = -1;
    public int secondaryTypeId = -1;
    public int multiVarpIndex = -1;
    /**
     * One buffer shared by every decode, so getDefinition must set its position before each decode
     * call.
     */
    public static ByteBuffer buffer;
    public int ambient = -1;
    public final int marker;
    public String name;
    public String[] actions;
    public int interactType;
    public byte solidity;
    public int[] recolorTo;
    /**
     * Byte offset of each id's record inside buffer, built as running sums of the record lengths
     * in the index file.
     */
    public static int[] indexOffsets;
    public int[] alternateModelIds;
    public int ambientSoundId;
    public int[] recolorFrom;
    public int sizeX;
    /**
     * Id this entry was decoded for, or -1 for the blank entries created by loadDefinitions; also
     * the modelCache key.
     */
    public long cacheKey;
    public int ambientLight;
    public static ObjectDefinition[] cache;
    public static Client client;
    public int secondaryVarpId;
    public boolean castsShadow;
    public int shadowOffset;
    public int scaleZ;
    public boolean clipEnabled;
    public int[] variantIds;
    public byte[] rawBytes;
    public int scaleX;
    public int depthOffset;
    public boolean interactable;
    public int[] primaryModelIds;
    private int[] textureTo;
    private int[] textureFrom;
    /**
     * Holds base models under cacheKey for getAnimatedModel and under cacheKey + 2^32 for
     * getTransformedModel.
     */
    public static LruCache modelCache = new LruCache(30);

    public static final ObjectDefinition getDefinition(int id) {
        // A linear scan of all 20 slots; a hit returns the shared cached instance, so callers see
        // each other's changes to it.
        for (int slot = 0; slot < 20; ++slot) {
            if (cache[slot].cacheKey == id) {
                return cache[slot];
            }
        }

        // On a miss the next slot is replaced, e.g. from 19 it wraps to 0, so at most 20 ids stay
        // decoded at once.
        nextCacheSlot = (nextCacheSlot + 1) % 20;
        ObjectDefinition definition = cache[nextCacheSlot] = new ObjectDefinition();
        // The id must be below indexOffsets.length or this throws ArrayIndexOutOfBoundsException.
        buffer.position = indexOffsets[id];
        definition.cacheKey = id;
        definition.decode(buffer);
        // After decoding, a few fixed ids get their rawBytes replaced by a table string, and all
        // but 319 get both scales set to 119 instead of the default 128.
        switch (id) {
            case 319:
                definition.rawBytes = StringTable.instance.get(931).getBytes();
                break;
            case 2042:
                definition.rawBytes = StringTable.instance.get(788).getBytes();
                definition.scaleZ = 119;
                definition.scaleX = 119;
                break;
            case 2043:
                definition.rawBytes = StringTable.instance.get(834).getBytes();
                definition.scaleZ = 119;
                definition.scaleX = 119;
                break;
            case 2044:
                definition.rawBytes = StringTable.instance.get(882).getBytes();
                definition.scaleZ = 119;
                definition.scaleX = 119;
                break;
            case 3162:
                definition.scaleZ = 119;
                definition.scaleX = 119;
                break;
            default:
                break;
        }
        return definition;
    }

    /**
     * With variantIds set, the resolved definition supplies the model. Otherwise this returns
     * null until every alternate model is loaded.
     */
    public final Graphic getAlternateModel() {
        if (variantIds != null) {
            ObjectDefinition definition = resolveMultiVar();
            if (definition == null) {
                return null;
            } else {
                return definition.getAlternateModel();
            }
        } else if (alternateModelIds == null) {
            return null;
        } else {
            // Every part is checked before any is fetched, so a model is only assembled when all
            // of its parts are loaded.
            boolean missing = false;

            for (int i = 0; i < alternateModelIds.length; ++i) {
                if (!Graphic.isLoaded(alternateModelIds[i])) {
                    missing = true;
                }
            }

            if (missing) {
                return null;
            } else {
                Graphic[] parts = new Graphic[alternateModelIds.length];

                for (int i = 0; i < alternateModelIds.length; ++i) {
                    parts[i] = Graphic.forId(alternateModelIds[i]);
                }

                Graphic graphic;
                if (parts.length == 1) {
                    graphic = parts[0];
                } else {
                    // Several parts are merged into one Graphic; a single part is used directly.
                    graphic = new Graphic(parts.length, parts);
                }

                // recolorTo is indexed in step with recolorFrom because opcode 40 fills both with
                // the same count; this model is not stored in modelCache.
                if (recolorFrom != null) {
                    for (int i = 0; i < recolorFrom.length; ++i) {
                        graphic.recolor(recolorFrom[i], recolorTo[i]);
                    }
                }

                return graphic;
            }
        }
    }

    public final ObjectDefinition resolveMultiVar() {
        // VarBit selection takes priority over multiVarpIndex; with neither set the index stays -1
        // and the result is null.
        int index = -1;
        if (varBitId != -1) {
            // read the bit range of the variable that selects the variant
            VarBit varBit = VarBit.definitions[varBitId];
            int varpIdx = varBit.varpIndex;
            int lowBit = varBit.lowBit;
            int highBit = varBit.highBit;
            // The mask comes from bitMasks indexed by highBit - lowBit; e.g. lowBit 4 and highBit
            // 6 shift the variable right by 4 and apply bitMasks[2].
            int mask = Client.bitMasks[highBit - lowBit];
            index = client.variables[varpIdx] >> lowBit & mask;
        } else if (multiVarpIndex != -1) {
            index = client.variables[multiVarpIndex];
        }

        // Entries of -1, decoded from 0xFFFF, mean that state has no variant.
        if (index >= 0 && index < variantIds.length && variantIds[index] != -1) {
            return getDefinition(variantIds[index]);
        } else {
            return null;
        }
    }

    public static final void loadDefinitions(Archive archive) {
        buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(20661)));
        ByteBuffer indexBuffer = new ByteBuffer(archive.readFile(StringTable.instance.get(20669)));
        // The index file starts with the record count, followed by one unsigned short length per
        // id.
        int count = indexBuffer.readUnsignedShort();
        indexOffsets = new int[count];
        int offset = 0;

        for (int id = 0; id < count; ++id) {
            // Record lengths 5 and 3 give offsets 0, 5 and 8.
            indexOffsets[id] = offset;
            offset += indexBuffer.readUnsignedShort();
        }

        // Blank entries carry cacheKey -1, so getDefinition's first scan never meets a null slot.
        cache = new ObjectDefinition[20];

        for (int slot = 0; slot < 20; ++slot) {
            cache[slot] = new ObjectDefinition();
        }

        // writes one text line per definition to a listing file
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(StringTable.instance.get(20677)))) {

            // Each call goes through getDefinition, so the 20-slot cache is cycled many times
            // during this loop.
            for (int id = 0; id < count - 21; ++id) {
                ObjectDefinition definition = getDefinition(id);
                writer.write((new StringBuilder(StringTable.instance.get(20691))).append(definition.name)
                        .append(StringTable.instance.get(20698)).append(id).append(StringTable.instance.get(20700))
                        .append(Arrays.toString(definition.actions)).append(StringTable.instance.get(20712))
                        .append(definition.primaryModelIds != null ? Arrays.toString(definition.primaryModelIds) : StringTable.instance.get(1854))
                        .append(StringTable.instance.get(20722)).append(definition.solidity).toString());
                writer.newLine();
            }
        } catch (IOException e) {
            // An I/O failure only prints the trace; buffer, indexOffsets and cache stay loaded.
            e.printStackTrace();
        }
    }

    /**
     * Afterwards getDefinition throws NullPointerException until loadDefinitions runs again.
     */
    public static final void clearCache() {
        modelCache.clear();
        indexOffsets = null;
        cache = null;
        buffer = null;
    }

    public final Graphic getAnimatedModel(int frame, int nextFrame, int[] groups) {
        if (variantIds != null) {
            ObjectDefinition definition = resolveMultiVar();
            if (definition == null) {
                return null;
            } else {
                return definition.getAnimatedModel(frame, nextFrame, groups);
            }
        } else {
            // The base model is built once per cacheKey and reused from modelCache on later calls.
            Graphic graphic = (Graphic) modelCache.get(cacheKey);
            if (graphic == null) {
                boolean missing = false;

                int index;
                for (index = 0; index < primaryModelIds.length; ++index) {
                    if (!Graphic.isLoaded(primaryModelIds[index])) {
                        missing = true;
                    }
                }

                // Any unloaded part yields null and nothing is cached, so a later call builds the
                // model again.
                if (missing) {
                    return null;
                }

                Graphic[] parts = new Graphic[primaryModelIds.length];

                for (index = 0; index < primaryModelIds.length; ++index) {
                    parts[index] = Graphic.forId(primaryModelIds[index]);
                }

                if (parts.length == 1) {
                    graphic = parts[0];
                } else {
                    graphic = new Graphic(parts.length, parts);
                }

                if (recolorFrom != null) {
                    for (index = 0; index < recolorFrom.length; ++index) {
                        graphic.recolor(recolorFrom[index], recolorTo[index]);
                    }
                }

                graphic.prepareSkeleton();
                // Lighting depends on the decoded shadowOffset and depthOffset, added to bases of
                // 64 and 850.
                graphic.light(64 + shadowOffset, 850 + depthOffset, -30, -50, -30, true);
                modelCache.put(graphic, cacheKey);
            }

            // The result is the single shared Graphic, so each call overwrites the model returned
            // by the previous call.
            Graphic result = Graphic.shared;
            // The flag passed to copyFrom is true only when both frames are empty according to
            // AnimationFrame.
            result.copyFrom(graphic, AnimationFrame.isEmpty(nextFrame) & AnimationFrame.isEmpty(frame));
            // With both frames set, groups interleaves them; with only nextFrame one frame is
            // applied; with only frame nothing is applied.
            if (nextFrame != -1 && frame != -1) {
                result.applyInterleavedFrames(groups, frame, nextFrame);
            } else if (nextFrame != -1) {
                result.applyFrame(nextFrame);
            }

            // 128 is the default scale, and scaleX is applied to both of the first two axes.
            if (scaleX != 128 || scaleZ != 128) {
                result.scale(scaleX, scaleX, scaleZ);
            }

            result.updateBounds();
            // Groups are cleared once animation is done so they don't stay attached to the shared
            // Graphic.
            result.vertexGroups = null;
            result.faceGroups = null;
            // solidity defaults to 1 in the constructor, so singleTile is set unless opcode 12
            // changed it.
            if (solidity == 1) {
                result.singleTile = true;
            }

            return result;
        }
    }

    /**
     * Works like getAnimatedModel, but the cached base is scaled to 132, lit with different
     * values and cached under a key of its own. When frame is -1, nextFrame with followingFrame
     * applies an offset frame.
     */
    public final Graphic getTransformedModel(int frame, int nextFrame, int[] groups, int followingFrame, int frameLength, int cycle) {
        if (variantIds != null) {
            ObjectDefinition definition = resolveMultiVar();
            if (definition == null) {
                return null;
            } else {
                return definition.getTransformedModel(frame, nextFrame, groups, followingFrame, frameLength, cycle);
            }
        } else {
            // Offsetting the key by 2^32 keeps this base apart from getAnimatedModel's entry for
            // the same cacheKey.
            Graphic graphic = (Graphic) modelCache.get(cacheKey + (1L << 32));
            if (graphic == null) {
                boolean missing = false;

                int index;
                for (index = 0; index < primaryModelIds.length; ++index) {
                    if (!Graphic.isLoaded(primaryModelIds[index])) {
                        missing = true;
                    }
                }

                if (missing) {
                    return null;
                }

                Graphic[] parts = new Graphic[primaryModelIds.length];

                for (index = 0; index < primaryModelIds.length; ++index) {
                    parts[index] = Graphic.forId(primaryModelIds[index]);
                }

                if (parts.length == 1) {
                    graphic = parts[0];
                } else {
                    graphic = new Graphic(parts.length, parts);
                }

                if (recolorFrom != null) {
                    for (index = 0; index < recolorFrom.length; ++index) {
                        graphic.recolor(recolorFrom[index], recolorTo[index]);
                    }
                }

                graphic.prepareSkeleton();
                graphic.scale(132, 132, 132);
                graphic.light(84 + shadowOffset, 1000 + depthOffset, -90, -580, -90, true);
                modelCache.put(graphic, cacheKey + (1L << 32));
            }

            Graphic result = Graphic.shared;
            // Here the copyFrom flag also requires followingFrame to be empty.
            result.copyFrom(graphic, AnimationFrame.isEmpty(nextFrame) & AnimationFrame.isEmpty(frame) & AnimationFrame.isEmpty(followingFrame));
            if (nextFrame != -1 && frame != -1) {
                result.applyInterleavedFrames(groups, frame, nextFrame);
            } else if (nextFrame != -1 && followingFrame != -1) {
                result.applyInterpolatedFrame(nextFrame, followingFrame, frameLength, cycle);
            } else if (nextFrame != -1) {
                result.applyFrame(nextFrame);
            }

            if (scaleX != 128 || scaleZ != 128) {
                result.scale(scaleX, scaleX, scaleZ);
            }

            result.updateBounds();
            result.vertexGroups = null;
            result.faceGroups = null;
            if (solidity == 1) {
                result.singleTile = true;
            }

            return result;
        }
    }

    public final void decode(ByteBuffer data) {
        while (true) {
            int opcode = data.readUnsignedByte();
            // An opcode of zero ends the record; every other opcode may be followed by its own
            // payload.
            if (opcode == 0) {
                return;
            }

            int count;
            int j;
            if (opcode == 1) {
                count = data.readUnsignedByte();
                primaryModelIds = new int[count];

                for (j = 0; j < count; ++j) {
                    primaryModelIds[j] = data.readUnsignedShort();
                }
            } else if (opcode == 2) {
                name = data.readString();
            } else if (opcode == 3) {
                rawBytes = data.readBytes();
            } else if (opcode == 12) {
                solidity = data.readSignedByte();
            } else if (opcode == 13) {
                sizeX = data.readUnsignedShort();
            } else if (opcode == 14) {
                interactType = data.readUnsignedShort();
            } else if (opcode == 17) {
                interactType = data.readUnsignedShort();
                secondaryTypeId = data.readUnsignedShort();
                secondaryVarpId = data.readUnsignedShort();
                varpId = data.readUnsignedShort();
            } else if (opcode >= 30 && opcode < 40) {
                if (actions == null) {
                    actions = new String[5];
                }

                actions[opcode - 30] = data.readString();
                // An action equal to a fixed table string, ignoring case, is stored as null.
                if (actions[opcode - 30].equalsIgnoreCase(StringTable.instance.get(964))) {
                    actions[opcode - 30] = null;
                }
            } else if (opcode == 40) {
                count = data.readUnsignedByte();
                recolorFrom = new int[count];
                recolorTo = new int[count];

                for (j = 0; j < count; ++j) {
                    recolorFrom[j] = data.readUnsignedShort();
                    recolorTo[j] = data.readUnsignedShort();
                }
            } else if (opcode == 41) {
                count = data.readUnsignedByte();
                textureFrom = new int[count];
                textureTo = new int[count];

                for (j = 0; j < count; ++j) {
                    textureFrom[j] = data.readUnsignedShort();
                    textureTo[j] = data.readUnsignedShort();
                }
            } else if (opcode == 60) {
                count = data.readUnsignedByte();
                alternateModelIds = new int[count];

                for (j = 0; j < count; ++j) {
                    alternateModelIds[j] = data.readUnsignedShort();
                }
            } else if (opcode == 90) {
                // Opcodes 90 to 92 read their value only to keep the buffer aligned with the next
                // opcode.
                data.readUnsignedShort();
            } else if (opcode == 91) {
                data.readUnsignedShort();
            } else if (opcode == 92) {
                data.readUnsignedShort();
            } else if (opcode == 93) {
                clipEnabled = false;
            } else if (opcode == 95) {
                ambient = data.readUnsignedShort();
            } else if (opcode == 97) {
                scaleX = data.readUnsignedShort();
            } else if (opcode == 98) {
                scaleZ = data.readUnsignedShort();
            } else if (opcode == 99) {
                interactable = true;
            } else if (opcode == 100) {
                shadowOffset = data.readSignedByte();
            } else if (opcode == 101) {
                // The signed byte is multiplied by 5, e.g. -2 becomes -10.
                depthOffset = data.readSignedByte() * 5;
            } else if (opcode == 102) {
                ambientSoundId = data.readUnsignedShort();
            } else if (opcode == 103) {
                ambientLight = data.readUnsignedShort();
            } else if (opcode == 106) {
                // 0xFFFF marks an absent id
                varBitId = data.readUnsignedShort();
                if (varBitId == 0xFFFF) {
                    varBitId = -1;
                }

                multiVarpIndex = data.readUnsignedShort();
                if (multiVarpIndex == 0xFFFF) {
                    multiVarpIndex = -1;
                }

                count = data.readUnsignedByte();
                // The list holds count + 1 ids, e.g. count 2 reads three ids.
                variantIds = new int[count + 1];

                for (j = 0; j <= count; ++j) {
                    variantIds[j] = data.readUnsignedShort();
                    if (variantIds[j] == 0xFFFF) {
                        variantIds[j] = -1;
                    }
                }
            } else if (opcode == 107) {
                castsShadow = false;
            } else if (opcode == 109) {
                opcode109Flag = false;
            } else if (opcode == 111) {
                opcode111Flag = true;
            } else if (opcode == 112) {
                opcode112Value = data.readUnsignedByte();
            } else {
                // An unknown opcode only prints a message and reads no payload, so the next byte
                // is treated as the next opcode.
                System.out.println((new StringBuilder(StringTable.instance.get(971))).append(opcode).toString());
            }
        }
    }

    /**
     * These defaults hold whenever a record leaves out the matching opcode, e.g. scale 128 and
     * solidity 1.
     */
    public ObjectDefinition() {
        marker = 1834;
        interactType = -1;
        solidity = 1;
        ambientSoundId = -1;
        sizeX = -1;
        cacheKey = -1L;
        ambientLight = 32;
        secondaryVarpId = -1;
        castsShadow = true;
        scaleZ = 128;
        clipEnabled = true;
        scaleX = 128;
        interactable = false;
    }
}
