/**
 * Reads underlay definitions from one archive file, keeping the value from opcode 5 and a flag set
 * by opcodes 8 or 11. The definitions and flaggedIds arrays are created on the first load and
 * reused by later loads. Each decode records its index in flaggedIds whenever opcode 3 appears,
 * and flaggedCount counts those entries.
 */
public final class UnderlayDefinition {
    public static UnderlayDefinition[] definitions;
    private static int flaggedCount;
    private static int[] flaggedIds;
    public int value;
    public boolean flagged = false;

    public static final void loadUnderlays(Archive archive) {
        ByteBuffer buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(20533)));
        // The count restarts on each load, so flaggedIds is refilled from the start.
        flaggedCount = 0;
        int count = buffer.readUnsignedShort();
        if (definitions == null) {
            definitions = new UnderlayDefinition[count];
        }

        if (flaggedIds == null) {
            flaggedIds = new int[count];
        }

        for (int index = 0; index < count; ++index) {
            // Existing instances are kept, so decode writes into them without resetting their
            // fields.
            if (definitions[index] == null) {
                definitions[index] = new UnderlayDefinition();
            }

            definitions[index].decode(buffer, index);
        }

        // report when the data was not consumed completely
        if (buffer.position != buffer.payload.length) {
            System.out.println(StringTable.instance.get(20542));
        }
    }

    private void decode(ByteBuffer buffer, int index) {
        while (true) {
            int opcode = buffer.readUnsignedByte();
            if (opcode == 0) {
                return;
            }

            if (opcode == 1) {
                // These values are read and discarded so the next opcode is found.
                buffer.readUnsignedByte();
            } else if (opcode == 2) {
                buffer.readUnsignedByte();
            } else if (opcode == 3) {
                // One entry per opcode 3, written at flaggedCount before it is incremented.
                flaggedIds[flaggedCount++] = index;
            } else if (opcode != 4) {
                if (opcode == 5) {
                    value = buffer.readUnsignedShort();
                } else if (opcode != 6) {
                    if (opcode == 7) {
                        buffer.readInt();
                    } else if (opcode == 8) {
                        flagged = true;
                    } else if (opcode == 10) {
                        buffer.readLong();
                    } else if (opcode == 11) {
                        flagged = true;
                    } else if (opcode == 12) {
                        buffer.readInt();
                    } else if (opcode != 13) {
                        // An unknown opcode prints a message and reads no payload.
                        System.out.println((new StringBuilder(StringTable.instance.get(20565))).append(opcode).toString());
                    }
                }
            }
        }
    }

    private UnderlayDefinition() {
    }
}
