/**
 * Player names packed into a long: up to 12 characters in base 37, where 0 is '_' (a space), 1 to
 * 26 are 'a' to 'z' and 27 to 36 are '0' to '9'.
 */
public final class TextUtil {

	public static long nameToLong(String name) {
		long value = 0L;
		// Characters past the twelfth are dropped. 37 to the 12th power still fits in a long.
		for (int i = 0; i < name.length() && i < 12; i++) {
			char c = Character.toLowerCase(name.charAt(i));
			// Multiplies before adding, so the first character is the most significant digit: "ab"
			// is 1 * 37 + 2 = 39.
			value *= 37;
			if (c >= 'a' && c <= 'z') {
				value += c - 'a' + 1;
			} else if (c >= '0' && c <= '9') {
				value += c - '0' + 27;
			}
		}
		return value;
	}

	public static String longToName(long value) {
		StringBuilder name = new StringBuilder();
		// Leading zero digits vanish, so a name starting with '_' comes back shorter, and 0 gives
		// "".
		for (; value != 0L; value /= 37) {
			int digit = (int) (value % 37);
			name.append(digit == 0 ? '_' : digit <= 26 ? (char) ('a' + digit - 1) : (char) ('0' + digit - 27));
		}
		// Digits come out least significant first, so the result is reversed.
		return name.reverse().toString();
	}

	/** Spaces for underscores, and each word starts upper case. */
	public static String formatName(String name) {
		char[] chars = name.replace('_', ' ').toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i == 0 || chars[i - 1] == ' ') {
				chars[i] = Character.toUpperCase(chars[i]);
			}
		}
		return new String(chars);
	}
}
