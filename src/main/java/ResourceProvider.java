/**
 * What the rest of the client asks of the file fetcher.
 */
public abstract class ResourceProvider {

	public abstract void requestPrefetch(int index);
}
