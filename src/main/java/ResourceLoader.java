/*
 * Loads lookup tables from an archive and then fetches files for four groups on a background
 * thread, serving them from the client's caches where possible and otherwise over a socket.
 * request and requestUrgent feed pendingRequests and urgentQueue. run moves work through
 * waitingQueue into activeQueue, sends 4-byte request headers, and reads 6-byte response headers
 * followed by blocks of up to 500 bytes. Finished requests land in readyQueue, where
 * takeDecompressed gunzips them. The queues are shared between the caller and the loop thread and
 * are guarded by synchronizing on each queue. load must run first, since it sets client and
 * allocates the per-group arrays.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.zip.GZIPInputStream;

public final class ResourceLoader extends ResourceProvider implements Runnable {

	/**
	 * fillUrgent sends a request taken from this queue only if requestStates[group][file] is
	 * non-zero; otherwise the request is polled and dropped.
	 */
	public void requestUrgent(int file, int group) {
		if (client.caches[0] == null)
			return;
		
		// Urgent requests are dropped without a cache or while urgency is 0. The file comes first
		// and the group second, the reverse of request(group, file).
		if (this.urgency == 0)
			return;
		
		ResourceRequest request = new ResourceRequest();
		request.group = group;
		request.file = file;
		request.normal = false;
		
		synchronized (this.urgentQueue) {
			this.urgentQueue.add(request);
		}
	}
	
	/**
	 * load gives each of the four rows 65536 entries, so any group from 0 to 3 returns 65536 and
	 * other groups throw.
	 */
	public int getFileCount(int group) {
		return this.fileSizes[group].length;
	}
	
	public void clearUrgentQueue() {
		synchronized (this.urgentQueue) {
			this.urgentQueue.clear();
		}
	}
	
	/**
	 * Returns the unsigned byte that load read at this position of the second archive file.
	 */
	public int readByte(int offset) {
		return this.indexTypes[offset];
	}
	
	/**
	 * A repeated group/file pair already in requestQueue is ignored. A new request goes both to
	 * pendingRequests, which the loop thread drains, and to requestQueue, which getPendingCount
	 * counts until takeDecompressed calls unlinkSecondary on it.
	 */
	public void request(int group, int file) {
		synchronized (this.requestQueue) {
			for (ResourceRequest request = this.requestQueue.first(); request != null; request = this.requestQueue.next()) {
				if (request.group == group && request.file == file)
					return;
			}
			
			ResourceRequest request = new ResourceRequest();
			request.group = group;
			request.file = file;
			request.normal = true;
			
			// Locks are taken in the order requestQueue then pendingRequests. processPending takes
			// only pendingRequests, plus readyQueue inside it, so no path takes these locks in the
			// reverse order.
			synchronized (this.pendingRequests) {
				this.pendingRequests.add(request);
			}
			
			this.requestQueue.add(request);
		}
	}
	
	/**
	 * Returns true when the value appears among the secondary values read by load.
	 */
	public boolean hasIndex(int index) {
		for (int index0 = 0; index0 < this.indexKeys.length; index0++) {
			if (this.secondaryValues[index0] == index)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Entries are keyed by key shifted left 8 plus archiveId, so key 2 with archiveId 5 matches
	 * 517. Type 0 returns the primary value and any other type returns the secondary one. Either
	 * becomes -1 when it is above 3535, and -1 is also returned when no key matches.
	 */
	public int findIndex(int type, int archiveId, int key) {
		int packedKey = (key << 8) + archiveId;
		
		for (int index = 0; index < this.indexKeys.length; index++) {
			if (this.indexKeys[index] == packedKey)
				return type == 0 ? this.primaryValues[index] > 3535 ? -1 : this.primaryValues[index] : this.secondaryValues[index] > 3535 ? -1 : this.secondaryValues[index];
		}
		
		return -1;
	}
	
	public int getPendingCount() {
		synchronized (this.requestQueue) {
			return this.requestQueue.size();
		}
	}
	
	/**
	 * Takes one request from readyQueue and detaches it from requestQueue. Null data, from a
	 * zero-size response, is returned unchanged. Otherwise the data is gunzipped into the shared
	 * decompressBuffer and exactly the decompressed length is copied out. A read failure prints
	 * the file and group and returns null, which the caller cannot tell apart from an empty queue.
	 */
	public ResourceRequest takeDecompressed() {
		ResourceRequest request;
		
		synchronized (this.readyQueue) {
			request = this.readyQueue.poll();
		}
		
		if (request == null)
			return null;
		
		synchronized (this.requestQueue) {
			request.unlinkSecondary();
		}
		
		if (request.data == null)
			return request;
		
		int total = 0;
		
		try (GZIPInputStream stream = new GZIPInputStream(new ByteArrayInputStream(request.data))) {
			
			while (true) {
				// The check comes before each read, so output that fills all 465000 bytes throws
				// even when the stream has just ended.
				if (total == this.decompressBuffer.length)
					throw new RuntimeException(StringTable.instance.get(5817));
				
				int count = stream.read(this.decompressBuffer, total, this.decompressBuffer.length - total);
				if (count == -1)
					break;
				
				total += count;
			}
		} catch (IOException e) {
			System.out.println(new StringBuilder(StringTable.instance.get(5834)).append(request.file).append(StringTable.instance.get(5858)).append(request.group).toString());
			e.printStackTrace();
			return null;
		}
		
		request.data = new byte[total];
		System.arraycopy(this.decompressBuffer, 0, request.data, 0, total);
		return request;
	}
	
	/**
	 * Reads an int count, then three unsigned shorts per entry into the parallel key, primary and
	 * secondary arrays, then one unsigned byte per entry of a second file into indexTypes. Only
	 * after the per-group rows are allocated and client is stored is this Runnable passed to
	 * client.startThread, so the loop never sees unset arrays.
	 */
	public void load(Archive archive, Client client) {
		ByteBuffer buffer = new ByteBuffer(archive.readFile(StringTable.instance.get(20814)));
		int count = buffer.readInt();
		this.indexKeys = new int[count];
		this.primaryValues = new int[count];
		this.secondaryValues = new int[count];
		
		for (int index = 0; index < count; index++) {
			this.indexKeys[index] = buffer.readUnsignedShort();
			this.primaryValues[index] = buffer.readUnsignedShort();
			this.secondaryValues[index] = buffer.readUnsignedShort();
			// entryCount is added to rather than set, so it equals count only if it was 0 before
			// the call.
			this.entryCount++;
		}
		
		byte[] flagBytes = archive.readFile(StringTable.instance.get(20824));
		ByteBuffer flagBuffer = new ByteBuffer(flagBytes);
		int length = flagBytes.length;
		this.indexTypes = new int[length];
		
		for (int index = 0; index < length; index++) {
			this.indexTypes[index] = flagBuffer.readUnsignedByte();
		}
		
		// A row per group, with room for every 16-bit file id.
		for (int group = 0; group < 4; group++) {
			this.requestStates[group] = new byte[65536];
			this.fileSizes[group] = new int[65536];
		}
		
		this.client = client;
		this.running = true;
		this.client.startThread(this, 2);
	}
	
	@Override
	public void requestPrefetch(int index) {
		// Prefetches reuse the normal request path with group 0.
		request(0, index);
	}
	
	public int getVersion() {
		return 29191;
	}

	/**
	 * Each tick sleeps 20 ms, or 50 ms when urgency is 0 and a cache exists. It then runs passes
	 * of cache lookup, sending and reading, resends requests that have waited too long, watches
	 * for a stalled connection and sends keep-alives.
	 */
	@Override
	public void run() {
		try {
			while (this.running) {
				this.tickCount++;
				int sleepMillis = 20;
				
				if (this.urgency == 0 && this.client.caches[0] != null)
					sleepMillis = 50;
				
				try {
					Thread.sleep(sleepMillis);
				} catch (Exception ex) { }
				
				this.active = true;
				
				// Each pass clears active, and any step that did work sets it again. Passes
				// therefore repeat only while progress is made, up to 100 per tick.
				for (int pass = 0; pass < 100 && this.active; pass++) {
					this.active = false;
					
					processPending();
					activateRequests();
					
					// With no normal request in flight, the tick's pass loop ends after five
					// passes, before fillUrgent and readResponse run in that pass.
					if (this.normalInFlight == 0 && pass >= 5)
						break;
					
					fillUrgent();
					
					if (this.inputStream != null)
						readResponse();
				}
				
				// check for stuck requests
				boolean anyActive = false;
				
				// A request is re-sent once it has counted more than 50 ticks, and readResponse
				// resets the count whenever a matching header arrives. Non-normal requests are
				// checked only when no normal request is active.
				for (ResourceRequest request = this.activeQueue.first(); request != null; request = this.activeQueue.next()) {
					if (request.normal) {
						anyActive = true;
						request.waitTicks++;
						
						if (request.waitTicks > 50) {
							request.waitTicks = 0;
							sendRequest(request);
						}
					}
				}
				
				if (anyActive == false) {
					for (ResourceRequest request = this.activeQueue.first(); request != null; request = this.activeQueue.next()) {
						anyActive = true;
						request.waitTicks++;
						
						if (request.waitTicks > 50) {
							request.waitTicks = 0;
							sendRequest(request);
						}
					}
				}
				
				// stallCount counts ticks that have anything active, and readResponse resets it on
				// each matched header. Past 750 the connection is dropped, so the next sendRequest
				// reconnects.
				if (anyActive) {
					this.stallCount++;
					
					if (this.stallCount > 750) {
						try {
							this.socket.close();
						} catch (Exception e) { }
						
						this.socket = null;
						this.inputStream = null;
						this.outputStream = null;
						this.blockRemaining = 0;
					}
				} else {
					this.stallCount = 0;
					this.statusText = "";
				}
				
				// sendRequest resets keepAliveTicks, so this header ending in 10 goes out only
				// after more than 500 ticks without another send. A failed write sets stallCount
				// to 5000, so the next tick with a request active closes the socket.
				if ((this.client.loggedIn) && this.socket != null && this.outputStream != null && (this.urgency > 0 || this.client.caches[0] == null)) {
					this.keepAliveTicks++;
					
					if (this.keepAliveTicks > 500) {
						this.keepAliveTicks = 0;
						this.header[0] = 0;
						this.header[1] = 0;
						this.header[2] = 0;
						this.header[3] = 10;
						
						try {
							this.outputStream.write(this.header, 0, 4);
						} catch (IOException e) {
							this.stallCount = 5000;
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any exception escaping the loop ends the thread after its message is logged.
			Logger.log(new StringBuilder(StringTable.instance.get(1893)).append(ex.getMessage()).toString());
		}
	}
	
	/**
	 * When caches[0] exists, each pending request is first read from cache index group + 1. A hit
	 * goes straight to readyQueue with its data; a miss, or having no cache, puts it in
	 * waitingQueue to be fetched over the network.
	 */
	private void processPending() {
		ResourceRequest request;
		
		synchronized (this.pendingRequests) {
			request = this.pendingRequests.poll();
		}
		
		while (request != null) {
			this.active = true;
			byte[] bytes = null;
			
			if (this.client.caches[0] != null)
				bytes = client.caches[request.group + 1].read(request.file);
			
			// The move between queues and the next poll share one pendingRequests lock, with
			// readyQueue locked inside it.
			synchronized (this.pendingRequests) {
				if (bytes == null)
					this.waitingQueue.add(request);
				else {
					request.data = bytes;
					synchronized (this.readyQueue) {
						this.readyQueue.add(request);
					}
				}
				
				request = this.pendingRequests.poll();
			}
		}
	}
	
	/**
	 * Recounts normal and non-normal requests in activeQueue. It then moves waiting requests into
	 * activeQueue and sends them until 10 normal requests are in flight or waitingQueue is empty.
	 */
	private void activateRequests() {
		this.normalInFlight = 0;
		this.urgentInFlight = 0;
		
		for (ResourceRequest request = activeQueue.first(); request != null; request = activeQueue.next()) {
			if (request.normal) {
				this.normalInFlight++;
				System.out.println(new StringBuilder(StringTable.instance.get(1961)).append(request.group).append(StringTable.instance.get(2010)).append(request.file).append(StringTable.instance.get(2020)).toString());
			} else
				this.urgentInFlight++;
		}
		
		while (this.normalInFlight < 10) {
			try {
				ResourceRequest request = this.waitingQueue.poll();
				
				if (request == null)
					break;
				
				// A non-zero state adds to completedCount and is then cleared to 0, so fillUrgent
				// will not send the same file again.
				if (this.requestStates[request.group][request.file] != 0)
					this.completedCount++;
				
				this.requestStates[request.group][request.file] = 0;
				this.activeQueue.add(request);
				this.normalInFlight++;
				sendRequest(request);
				this.active = true;
				System.out.println(new StringBuilder(StringTable.instance.get(2022)).append(request.group).append(StringTable.instance.get(2010)).append(request.file).append(StringTable.instance.get(2020)).toString());
			} catch (Exception ex) { }
		}
	}
	
	/**
	 * Runs only while no normal request is in flight, with at most 10 non-normal requests in
	 * flight. Queued urgent requests go first. Then all four groups are scanned for files whose
	 * state equals the current urgency.
	 */
	private void fillUrgent() {
		while (this.normalInFlight == 0 && this.urgentInFlight < 10) {
			if (this.urgency == 0)
				return;
			
			ResourceRequest request;
			
			synchronized (this.urgentQueue) {
				request = this.urgentQueue.poll();
			}
			
			while (request != null) {
				if (this.requestStates[request.group][request.file] != 0) {
					this.requestStates[request.group][request.file] = 0;
					this.activeQueue.add(request);
					sendRequest(request);
					this.active = true;
					
					// completedCount is capped at totalCount. For 30 completed out of 120 the
					// status number is 30*100/120 = 25.
					if (this.completedCount < this.totalCount)
						this.completedCount++;
					
					this.statusText = new StringBuilder(StringTable.instance.get(1938)).append(this.completedCount * 100 / this.totalCount).append(StringTable.instance.get(654)).toString();
					this.urgentInFlight++;
					
					if (this.urgentInFlight == 10)
						return;
				}
				
				synchronized (this.urgentQueue) {
					request = this.urgentQueue.poll();
				}
			}
			
			for (int group = 0; group < 4; group++) {
				byte[] states = this.requestStates[group];
				int length = states.length;
				
				for (int file = 0; file < length; file++) {
					if (states[file] == this.urgency) {
						// A match is cleared to 0 before it is sent, so each marked file is sent
						// once.
						states[file] = 0;
						ResourceRequest newRequest = new ResourceRequest();
						newRequest.group = group;
						newRequest.file = file;
						newRequest.normal = false;
						this.activeQueue.add(newRequest);
						sendRequest(newRequest);
						this.active = true;
						
						if (this.completedCount < this.totalCount)
							this.completedCount++;
						
						this.statusText = new StringBuilder(StringTable.instance.get(1938)).append(this.completedCount * 100 / this.totalCount).append(StringTable.instance.get(654)).toString();
						this.urgentInFlight++;
						
						if (this.urgentInFlight == 10)
							return;
					}
				}
			}
			
			// A full pass that stays under 10 in flight lowers urgency by one. Lower levels are
			// scanned next, and at 0 the check at the top returns.
			this.urgency--;
		}
	}
	
	/**
	 * Connects lazily, at most once per 4000 ms: it writes the byte 15 and discards 8 reply bytes.
	 * Each request is group, file high byte, file low byte, then 2 for normal, 1 for others before
	 * login and 0 after login. For example, group 1 and file 300 sends 1, 1, 44, 2.
	 */
	private void sendRequest(ResourceRequest request) {
		try {
			if (this.socket == null) {
				long now = System.currentTimeMillis();
				
				// An unsent request stays in activeQueue, where the waitTicks check in run resends
				// it later.
				if (now - this.lastConnectAttempt < 4000L)
					return;
				
				this.lastConnectAttempt = now;
				this.socket = this.client.openSocket(43594 + Client.portOffset);
				this.inputStream = this.socket.getInputStream();
				this.outputStream = this.socket.getOutputStream();
				this.outputStream.write(15);
				
				for (int index = 0; index < 8; index++)
					inputStream.read();
				
				this.stallCount = 0;
			}
			
			this.header[0] = (byte) request.group;
			this.header[1] = (byte) (request.file >> 8);
			this.header[2] = (byte) request.file;
			
			if (request.normal)
				this.header[3] = 2;
			else if (!this.client.loggedIn)
				this.header[3] = 1;
			else
				this.header[3] = 0;
			
			this.outputStream.write(this.header, 0, 4);
			this.keepAliveTicks = 0;
			// Success resets connectFailures to -10000, and each IOException below adds one to it.
			this.connectFailures = -10000;
		} catch (IOException e) {
			// Dropping the socket and clearing blockRemaining makes the next send reconnect and
			// the next read expect a fresh header.
			try {
				this.socket.close();
			} catch (Exception ex) { }
			
			this.socket = null;
			this.inputStream = null;
			this.outputStream = null;
			this.blockRemaining = 0;
			this.connectFailures++;
		}
	}
	
	/**
	 * Reads only what available() already covers, so the loop thread does not block waiting for a
	 * whole part. A header needs 6 bytes, and a block is read only once all of its bytes are
	 * present.
	 */
	private void readResponse() {
		try {
			int available = this.inputStream.available();
			
			if (this.blockRemaining == 0 && available >= 6) {
				this.active = true;
				
				// read may return fewer bytes than asked for, so the loop adds up what it gets
				// until all 6 are in.
				for (int index = 0; index < 6; index += this.inputStream.read(this.header, index, 6 - index)) { }
				
				// header: group, file id, total size, 500-byte block index
				int group   = this.header[0] & 0xff;
				int file = ((this.header[1] & 0xff) << 8) + (this.header[2] & 0xff);
				int size  = ((this.header[3] & 0xff) << 8) + (this.header[4] & 0xff);
				int blockIndex = this.header[5] & 0xff;
				this.currentRequest = null;
				
				// The scan keeps going after the match, so waitTicks is reset for the matched
				// request and for every request after it in activeQueue.
				for (ResourceRequest request = this.activeQueue.first(); request != null; request = this.activeQueue.next()) {
					if (request.group == group && request.file == file)
						this.currentRequest = request;
					
					if (this.currentRequest != null)
						request.waitTicks = 0;
				}
				
				if (this.currentRequest != null) {
					this.stallCount = 0;
					
					// A size of 0 is logged. A normal request is delivered with null data, and
					// other requests are unlinked.
					if (size == 0) {
						Logger.log(new StringBuilder(StringTable.instance.get(1908)).append(group).append(StringTable.instance.get(1914)).append(file).toString());
						this.currentRequest.data = null;
						
						if (this.currentRequest.normal) {
							synchronized (this.readyQueue) {
								this.readyQueue.add(this.currentRequest);
							}
						} else
							this.currentRequest.unlink();
						
						this.currentRequest = null;
					} else {
						// Block 0 allocates the whole buffer. A later block for a request with no
						// buffer drops the connection.
						if (this.currentRequest.data == null && blockIndex == 0)
							this.currentRequest.data = new byte[size];
						
						if (this.currentRequest.data == null && blockIndex != 0)
							throw new IOException(StringTable.instance.get(1916));
					}
				}
				
				// Block n starts at n*500 and is clipped to what remains of size. For size 1200,
				// block 2 starts at 1000 with 200 bytes.
				this.blockOffset = blockIndex * 500;
				this.blockRemaining = 500;
				
				if (this.blockRemaining > size - blockIndex * 500)
					this.blockRemaining = size - blockIndex * 500;
				
				if (this.currentRequest != null && this.blockRemaining > 0 && this.blockOffset + this.blockRemaining > this.currentRequest.data.length)
					throw new IOException();
			}
			
			if (this.blockRemaining > 0 && available >= this.blockRemaining) {
				this.active = true;
				// Without a matching request the block is read into header, which is 500 bytes,
				// and thrown away, keeping the stream aligned to the next header.
				byte[] buffer = this.header;
				int offset = 0;
				
				if (this.currentRequest != null) {
					buffer = this.currentRequest.data;
					offset = this.blockOffset;
				}
				
				for (int index = 0; index < this.blockRemaining; index += this.inputStream.read(buffer, index + offset, this.blockRemaining - index)) { }
				
				// The block that reaches the end of the buffer completes the file, which is then
				// written to the group's cache when a cache exists.
				if (this.blockRemaining + this.blockOffset >= buffer.length && this.currentRequest != null) {
					if (this.client.caches[0] != null)
						this.client.caches[this.currentRequest.group + 1].write(buffer.length, buffer, this.currentRequest.file);
					
					// A finished non-normal request in group 3 is turned into a normal request
					// with group 93, so it is delivered through readyQueue.
					if (this.currentRequest.normal == false && this.currentRequest.group == 3) {
						this.currentRequest.normal = true;
						this.currentRequest.group = 93;
					}
					
					if (this.currentRequest.normal) {
						synchronized (this.readyQueue) {
							this.readyQueue.add(this.currentRequest);
						}
					} else
						this.currentRequest.unlink();
				}
				
				// Zero makes the next call expect a header.
				this.blockRemaining = 0;
			}
		} catch (IOException e) {
			// The request stays in activeQueue, so the waitTicks check in run resends it over a
			// new connection.
			try {
				this.socket.close();
			} catch (Exception ex) { }
			
			this.socket = null;
			this.inputStream = null;
			this.outputStream = null;
			this.blockRemaining = 0;
		}
	}
	
	public void stop() {
		// The loop in run ends after finishing its current tick.
		this.running = false;
	}
	
	/**
	 * header holds 500 bytes so a whole discarded block fits in it, and decompressBuffer limits a
	 * decompressed file to 465000 bytes. The rows of requestStates and fileSizes are allocated by
	 * load.
	 */
	public ResourceLoader() {
		this.normalInFlight = 0;
		this.urgentInFlight = 0;
		this.activeQueue = new LinkedQueue();
		this.urgentQueue = new LinkedQueue();
		this.readyQueue = new LinkedQueue();
		this.waitingQueue = new LinkedQueue();
		this.pendingRequests = new LinkedQueue();
		this.requestQueue = new NodeList();
		this.header = new byte[500];
		this.decompressBuffer = new byte[465000];
		this.running = true;
		this.active = false;
		this.statusText = "";
		this.requestStates = new byte[4][];
		this.totalCount = 0;
		this.completedCount = 0;
		this.urgency = 0;
		this.keepAliveTicks = 0;
		this.tickCount = 0;
		this.stallCount = 0;
		this.lastConnectAttempt = 0L;
		this.blockOffset = 0;
		this.currentRequest = null;
		this.fileSizes = new int[4][];
	}
	
	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	private long lastConnectAttempt;
	/**
	 * Bytes left in the block being read; 0 means a 6-byte header is expected next.
	 */
	private int blockRemaining;
	private int blockOffset;
	private int keepAliveTicks;
	private int normalInFlight;
	private final byte[] header;
	private final byte[] decompressBuffer;
	private boolean running;
	private Client client;
	private boolean active;
	/**
	 * Request the current block belongs to, or null when no active request matched the header.
	 */
	private ResourceRequest currentRequest;
	private final LinkedQueue readyQueue;
	private final LinkedQueue urgentQueue;
	private final LinkedQueue pendingRequests;
	private final LinkedQueue waitingQueue;
	private final LinkedQueue activeQueue;
	private final NodeList requestQueue;
	public int entryCount = 0;
	private int[] indexKeys;
	private int[] primaryValues;
	private int[] secondaryValues;
	private int[] indexTypes;
	public String statusText;
	/**
	 * Per group and file: 0 once sent, otherwise a level that fillUrgent compares with urgency.
	 */
	private final byte[][] requestStates;
	private int totalCount;
	private int completedCount;
	private int urgency;
	public int tickCount;
	public int connectFailures;
	private int stallCount;
	private final int[][] fileSizes;
	private int urgentInFlight;
}
