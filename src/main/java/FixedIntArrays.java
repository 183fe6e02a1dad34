/**
 * Holds five-element int arrays, some per instance and some static and shared, plus a capacity of
 * 100 and a maxCapacity of 500; no method here reads or writes them.
 */
final class FixedIntArrays {

	private final int[] values = new int[5];
	private final int[] maxes = new int[5];
	private final int[] mins = new int[5];
	private int capacity = 100;
	int maxCapacity = 500;

	private static final int[] sharedValues = new int[5];
	private static final int[] sharedMaxes = new int[5];
	private static final int[] sharedMins = new int[5];
	private static final int[] sharedCounts = new int[5];
	private static final int[] sharedLimits = new int[5];

	public FixedIntArrays() {

	}

}
