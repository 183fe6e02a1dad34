import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine's 3D model, which this code drives but does not contain: a plain holder
 * that keeps the ids of the models it was built from and its face colours, and records the frames,
 * scale, lighting and moves applied to it. No geometry, no rendering.
 */
public class Graphic {

	/** The loaded models: face colours by model id. Filled by whoever needs them. */
	public static final Map<Integer, int[]> loaded = new HashMap<>();

	/** The one scratch model that copyFrom overwrites. */
	public static Graphic shared = new Graphic(0, new Graphic[0]);

	public int[] modelIds;
	public int[] faceShading;
	public int[] faceColors;
	public int modelHeight;
	public boolean entityModel;
	public boolean singleTile;
	public int[][] vertexGroups;
	public int[][] faceGroups;
	/** The scale on each axis, 128 = unscaled. */
	public int[] scaling = {128, 128, 128};
	/** The last light call's ambient, contrast and light vector. */
	public int[] lighting;
	/** Each applied frame call's frame ids, and for a tween its length and cycle. */
	public List<int[]> frames = new ArrayList<>();
	public int[] interleaveOrder;
	/** The sum of the moves, and the quarter turns mod 4. */
	public int[] offset = new int[3];
	public int quarterTurns;

	public static boolean isLoaded(int id) {
		return loaded.containsKey(id);
	}

	public static Graphic forId(int id) {
		if (!isLoaded(id))
			return null;
		Graphic model = new Graphic(0, new Graphic[0]);
		model.modelIds = new int[] {id};
		model.faceColors = loaded.get(id).clone();
		return model;
	}

	/** Merges the first count parts. */
	public Graphic(int count, Graphic[] parts) {
		List<Integer> ids = new ArrayList<>();
		List<Integer> colors = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			for (int id : parts[i].modelIds) {
				ids.add(id);
			}
			for (int color : parts[i].faceColors) {
				colors.add(color);
			}
			modelHeight = Math.max(modelHeight, parts[i].modelHeight);
		}
		modelIds = ids.stream().mapToInt(Integer::intValue).toArray();
		faceColors = colors.stream().mapToInt(Integer::intValue).toArray();
	}

	public Graphic(Graphic[] parts) {
		this(parts.length, parts);
	}

	/** A copy of source; the flags say what it may share with it, and a holder copies all. */
	public Graphic(boolean shares1, boolean shares2, boolean shares3, Graphic source) {
		copyFrom(source, shares2);
	}

	public void copyFrom(Graphic source, boolean shares) {
		modelIds = source.modelIds.clone();
		faceColors = source.faceColors.clone();
		modelHeight = source.modelHeight;
		entityModel = source.entityModel;
		singleTile = source.singleTile;
		vertexGroups = source.vertexGroups;
		faceGroups = source.faceGroups;
		scaling = source.scaling.clone();
		lighting = source.lighting;
		frames = new ArrayList<>(source.frames);
		interleaveOrder = source.interleaveOrder;
		offset = source.offset.clone();
		quarterTurns = source.quarterTurns;
	}

	public void recolor(int from, int to) {
		for (int i = 0; i < faceColors.length; i++) {
			if (faceColors[i] == from) {
				faceColors[i] = to;
			}
		}
	}

	/** Builds the vertex and face groups that frames move; with no geometry they are empty. */
	public void prepareSkeleton() {
		vertexGroups = new int[0][];
		faceGroups = new int[0][];
	}

	public void light(int ambient, int contrast, int x, int y, int z, boolean flat) {
		lighting = new int[] {ambient, contrast, x, y, z};
	}

	public void scale(int x, int y, int z) {
		scaling = new int[] {scaling[0] * x / 128, scaling[1] * y / 128, scaling[2] * z / 128};
	}

	public void applyFrame(int frame) {
		if (frame != -1) {
			frames.add(new int[] {frame});
		}
	}

	public void applyInterleavedFrames(int[] groups, int frame, int nextFrame) {
		interleaveOrder = groups;
		frames.add(new int[] {frame, nextFrame});
	}

	public void applyInterpolatedFrame(int frame, int nextFrame, int frameLength, int cycle) {
		frames.add(new int[] {frame, nextFrame, frameLength, cycle});
	}

	/** With no geometry there are no bounds to compute. */
	public void updateBounds() {
	}

	public void translate(int x, int y, int z) {
		offset[0] += x;
		offset[1] += y;
		offset[2] += z;
	}

	public void rotateQuarter() {
		quarterTurns = (quarterTurns + 1) % 4;
	}
}
