/**
 * The 2D raster that sprites and fonts draw into: one pixel array shared by every drawer, with a
 * clip rectangle (left and top inclusive, right and bottom exclusive).
 */
public class Graphics {

	public static int[] screenPixels;

	public static int screenStride;

	public static int clipLeft;

	public static int clipTop;

	public static int clipRight;

	public static int clipBottom;

	/** Points the raster at pixels of width by height and resets the clip to the whole of it. */
	public static void setRaster(int[] pixels, int width, int height) {
		screenPixels = pixels;
		screenStride = width;
		clipLeft = 0;
		clipTop = 0;
		clipRight = width;
		clipBottom = height;
	}

	/**
	 * Fills length pixels rightward from (x, y), trimmed to the clip. A row outside the clip draws
	 * nothing.
	 */
	public static void fillHorizontalLine(int x, int y, int length, int rgb) {
		if (y < clipTop || y >= clipBottom) return;
		if (x < clipLeft) {
			// Cuts off the hidden left part: x -3 with length 10 and clipLeft 0 draws 7 pixels
			// from 0.
			length -= clipLeft - x;
			x = clipLeft;
		}
		// A length that ends up zero or negative draws nothing.
		if (x + length > clipRight) length = clipRight - x;
		for (int i = 0; i < length; i++)
			screenPixels[x + i + y * screenStride] = rgb;
	}
}
