/**
 * Stand-in for the engine's variable-bit definitions: a plain holder. Each names a bit range
 * (lowBit to highBit) of one client variable. The table is filled by whoever needs it.
 */
public final class VarBit {

	public static VarBit[] definitions;

	public int varpIndex;
	public int lowBit;
	public int highBit;
}
