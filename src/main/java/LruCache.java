import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most capacity values by key. Every get counts as a use, and a put past the
 * capacity drops the value used longest ago.
 */
public final class LruCache {

	private final LinkedHashMap<Long, Object> entries;

	public LruCache(int capacity) {
		// Access order (true) moves an entry to the newest end on every get, so the eldest entry
		// is the one used longest ago.
		entries = new LinkedHashMap<Long, Object>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, Object> eldest) {
				// Checked after each insert, so the cache never holds more than capacity entries.
				return size() > capacity;
			}
		};
	}

	public Object get(long key) {
		return entries.get(key);
	}

	public void put(Object value, long key) {
		entries.put(key, value);
	}

	public void clear() {
		entries.clear();
	}
}
