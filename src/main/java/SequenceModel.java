/**
 * A renderable whose model comes from a ModelDefinition and can be animated by a Sequence driven
 * by Client.tick. The constructor picks the sequence, may start it at a random frame and time, and
 * copies the variant settings from the base model's definition. Each getModel call first advances
 * frameIndex by the ticks elapsed since frameTime, looping or ending the sequence. It then
 * resolves the model, either directly from modelId or through a variant chosen by client
 * variables, and builds it with the stored sizes, offsets, scale and current frame.
 */
final class SequenceModel extends Renderable {
    private int frameIndex;
    private final int[] variantIds;
    private final int varBitIndex;
    private final int varpIndex;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;
    private final int scale;
    private Sequence sequence;
    private int frameTime;
    public static Client client;
    private final int modelId;
    private final int width;
    private final int height;

    /**
     * Returns null when the selected index is negative, past variantIds, or maps to -1. A failed
     * VarBit lookup is swallowed and leaves the index at -1, which gives the same null.
     */
    private ModelDefinition resolveVariant() {
        int index = -1;
        if (varBitIndex != -1) {
            try {
                // read the bit range of the variable that selects the variant
                VarBit varBit = VarBit.definitions[varBitIndex];
                int varpIdx = varBit.varpIndex;
                int lowBit = varBit.lowBit;
                int highBit = varBit.highBit;
                int mask = Client.bitMasks[highBit - lowBit];
                index = client.variables[varpIdx] >> lowBit & mask;
            } catch (Exception ignored) {
            }
        } else if (varpIndex != -1) {
            index = client.variables[varpIndex];
        }

        if (index >= 0 && index < variantIds.length && variantIds[index] != -1) {
            return ModelDefinition.forId(variantIds[index]);
        } else {
            return null;
        }
    }

    @Override
    public final Graphic getModel() {
        int frame = -1;
        if (sequence != null) {
            // remaining counts ticks since the start of the current frame.
            int remaining = Client.tick - frameTime;
            // Looping sequences skip at most 100 ticks per call, so a long pause does not spin
            // through many frames.
            if (remaining > 100 && sequence.loopOffset > 0) {
                remaining = 100;
            }

            // advance through the frames for the elapsed time, looping or ending the sequence
            while (remaining > sequence.frameLengths[frameIndex]) {
                remaining -= sequence.frameLengths[frameIndex];
                ++frameIndex;
                if (frameIndex >= sequence.frameCount) {
                    // Past the end the index steps back by loopOffset; a result outside the frame
                    // range ends the sequence.
                    frameIndex -= sequence.loopOffset;
                    if (frameIndex < 0 || frameIndex >= sequence.frameCount) {
                        sequence = null;
                        break;
                    }
                }
            }

            // The leftover ticks are kept, so progress into the current frame carries over to the
            // next call.
            frameTime = Client.tick - remaining;
            if (sequence != null) {
                frame = sequence.frames[frameIndex];
            }
        }

        ModelDefinition model;
        if (variantIds != null) {
            model = resolveVariant();
        } else {
            model = ModelDefinition.forId(modelId);
        }

        if (model == null) {
            return null;
        } else {
            return model.buildModel(width, height, offsetX, offsetY, offsetZ, scale, frame);
        }
    }

    public SequenceModel(int modelId, int height, int width, int offsetY, int offsetZ, int offsetX, int scale, int sequenceId, boolean randomStart) {
        this.modelId = modelId;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.scale = scale;
        if (sequenceId != -1) {
            sequence = Sequence.cache[sequenceId];
            frameIndex = 0;
            frameTime = Client.tick;
            // A random start also picks a random time within the chosen frame, but only when
            // loopOffset isn't -1.
            if (randomStart && sequence.loopOffset != -1) {
                frameIndex = (int) (Math.random() * sequence.frameCount);
                frameTime -= (int) (Math.random() * sequence.frameLengths[frameIndex]);
            }
        }

        // Variant settings always come from modelId's definition, so forId must return a
        // definition for it or construction fails.
        ModelDefinition model = ModelDefinition.forId(this.modelId);
        varBitIndex = model.varBitId;
        varpIndex = model.varpId;
        variantIds = model.variantIds;
    }
}
