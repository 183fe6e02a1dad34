/**
 * Stand-in for the client's hidden string pool. Each index stands for a text that is not part of
 * this code; get(n) hands back an opaque, stable token for it, the decimal text of n. It decodes
 * nothing and holds no text.
 */
public final class StringTable {

	public static final StringTable instance = new StringTable();

	public String get(int index) {
		return String.valueOf(index);
	}
}
