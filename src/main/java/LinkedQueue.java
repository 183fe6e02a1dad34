/**
 * A first-in first-out queue of requests, linked through the requests themselves. A request is in
 * one LinkedQueue at a time: adding it to one takes it out of the other. first() and next() walk
 * the queue with a cursor the queue keeps.
 */
public class LinkedQueue {

	/** Which links of a request this list uses: 0 the primary ones, 1 the secondary ones. */
	private final int links;
	/**
	 * Sentinel node: an empty queue's head links to itself, so a request in the queue never has a
	 * null link.
	 */
	private final ResourceRequest head = new ResourceRequest();
	private ResourceRequest cursor;

	public LinkedQueue() {
		this(0);
	}

	LinkedQueue(int links) {
		this.links = links;
		this.head.previous[links] = this.head;
		this.head.next[links] = this.head;
	}

	public void add(ResourceRequest request) {
		// Unlinks first, so a request that is already queued moves to the tail and is never linked
		// twice.
		request.unlink(this.links);
		// Inserts just before the head, which is the tail.
		request.previous[this.links] = this.head.previous[this.links];
		request.next[this.links] = this.head;
		request.previous[this.links].next[this.links] = request;
		this.head.previous[this.links] = request;
	}

	/**
	 * Takes from the front. Returns null when the queue is empty.
	 */
	public ResourceRequest poll() {
		ResourceRequest request = this.head.next[this.links];

		if (request == this.head)
			return null;

		request.unlink(this.links);
		return request;
	}

	public ResourceRequest first() {
		this.cursor = this.head.next[this.links];
		// Only one walk can run at a time, because a nested first resets the shared cursor.
		return next();
	}

	public ResourceRequest next() {
		ResourceRequest request = this.cursor;

		if (request == this.head)
			return null;

		// The cursor moves past a request before that request is returned, so the caller may
		// unlink it mid-walk.
		this.cursor = request.next[this.links];
		return request;
	}

	public void clear() {
		while (poll() != null) { }
	}
}
