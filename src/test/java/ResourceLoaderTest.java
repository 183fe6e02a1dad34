/*
 * Runs a ResourceLoader against a FileServer started on a free port, with the client's five stores
 * on the sample cache. The client subclass records the fetcher's thread. After each test, the
 * loader is stopped, that thread is awaited and the server is closed. The take helper gets files
 * by polling takeDecompressed every 10 ms for up to five seconds.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResourceLoaderTest {

	private final ResourceLoader loader = new ResourceLoader();
	/**
	 * Completed from inside the started thread, so the teardown can wait for that exact thread to
	 * end.
	 */
	private final CompletableFuture<Thread> thread = new CompletableFuture<>();
	private final Client client = new Client() {
		@Override
		public void startThread(Runnable task, int priority) {
			super.startThread(() -> {
				thread.complete(Thread.currentThread());
				task.run();
			}, priority);
		}
	};
	private File cache;
	private FileServer server;

	@BeforeEach
	void start() throws Exception {
		cache = SampleData.cache();
		for (int store = 0; store < 5; store++)
			client.caches[store] = new FileStore(new File(cache, String.valueOf(store)));
		try (ServerSocket free = new ServerSocket(0)) {
			// A socket on port 0 gets a free port from the system. Closing it frees the port for
			// the server, and portOffset is set so that 43594 plus the offset equals that port.
			Client.portOffset = free.getLocalPort() - 43594;
		}
		server = new FileServer(new File(cache, "server"), Client.portOffset);
		new Thread(server).start();
		// load starts the fetcher through client.startThread, which completes the thread future.
		loader.load(SampleData.archive(4), client);
	}

	@AfterEach
	void stop() throws Exception {
		loader.stop();
		// Waits up to two seconds for the thread to be known and up to two more for it to end.
		thread.get(2, TimeUnit.SECONDS).join(2000);
		server.close();
	}

	@Test
	void fetchesAFileIntoTheCacheThenServesItFromThereWithoutTheServer() throws Exception {
		// Store 1 holds group 0, which is empty before the fetch.
		assertNull(client.caches[1].read(1));
		loader.request(0, 1);
		loader.request(0, 1);
		// the second request for the pending file is ignored
		assertEquals(1, loader.getPendingCount());
		byte[] file = Files.readAllBytes(new File(cache, "server/0/1").toPath());
		assertArrayEquals(file, take().data);
		assertEquals(0, loader.getPendingCount());
		// With the single file taken, nothing else is waiting.
		assertNull(loader.takeDecompressed());

		// With the server closed, the repeated request can only be served from store 1, which
		// shows the first fetch saved the file there.
		server.close();
		loader.request(0, 1);
		assertArrayEquals(file, take().data);
	}

	@Test
	void aMissingFileComesWithNullDataAndALargeOneInBlocks() throws Exception {
		loader.request(0, 9);
		loader.request(1, 3);
		ResourceRequest missing = take();
		assertEquals(9, missing.file);
		assertNull(missing.data);
		// 1500 random bytes stay over 1000 when compressed: three blocks and a part
		ResourceRequest large = take();
		assertEquals(1, large.group);
		assertArrayEquals(Files.readAllBytes(new File(cache, "server/1/3").toPath()), large.data);
	}

	@Test
	void findsMapFilesInTheIndex() {
		assertEquals(3, loader.findIndex(0, 50, 50));
		assertEquals(4, loader.findIndex(1, 50, 50));
		// the key goes above the archive id; values above 3535 and keys not held read as -1
		assertEquals(5, loader.findIndex(1, 51, 50));
		assertEquals(-1, loader.findIndex(0, 51, 50));
		assertEquals(-1, loader.findIndex(0, 50, 51));
		// hasIndex is true for 5 and false for 6.
		assertTrue(loader.hasIndex(5));
		assertFalse(loader.hasIndex(6));
	}

	@Test
	void stopEndsTheThread() throws Exception {
		loader.stop();
		thread.get(2, TimeUnit.SECONDS).join(2000);
		assertFalse(thread.get().isAlive());
	}

	private ResourceRequest take() throws InterruptedException {
		for (int wait = 0; wait < 500; wait++) {
			ResourceRequest request = loader.takeDecompressed();
			if (request != null)
				return request;
			Thread.sleep(10);
		}
		// fail throws, so this return is not reached. Its generic result type lets it stand as the
		// method's value.
		return fail("no file came");
	}
}
