/**
 * The requests asked for and not yet taken, linked through their secondary links, so that each
 * can be in a LinkedQueue at the same time.
 */
public final class NodeList extends LinkedQueue {

	public NodeList() {
		super(1);
	}

	/**
	 * Counts by walking the list, one step per request, and moves the shared cursor.
	 */
	public int size() {
		int size = 0;

		for (ResourceRequest request = first(); request != null; request = next())
			size++;

		return size;
	}
}
