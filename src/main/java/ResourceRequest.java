/**
 * A request for one file of a group, and the file's bytes once they come. It sits in one
 * LinkedQueue through its primary links and in the NodeList of requests asked for through its
 * secondary links.
 */
public final class ResourceRequest {

	public int group;
	public int file;
	public boolean normal;
	public byte[] data;
	public int waitTicks;
	/** The neighbours in each list: index 0 the primary links, 1 the secondary ones. */
	final ResourceRequest[] previous = new ResourceRequest[2];
	final ResourceRequest[] next = new ResourceRequest[2];

	public void unlink() {
		unlink(0);
	}

	public void unlinkSecondary() {
		unlink(1);
	}

	void unlink(int links) {
		// A null previous link means the request is not in a list of that kind, so a second unlink
		// does nothing.
		if (this.previous[links] == null)
			return;

		this.previous[links].next[links] = this.next[links];
		this.next[links].previous[links] = this.previous[links];
		// Cleared so that later adds and unlinks see the request as free.
		this.previous[links] = null;
		this.next[links] = null;
	}
}
