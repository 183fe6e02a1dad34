/*
 * Runs Client.load on the shared sample cache and checks the static registries it fills and the
 * definition classes it hands itself to. It then checks that the fetcher thread started by load
 * answers a request from a local store.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.Test;

class ClientTest {

	@Test
	void theStartLoadsTheCacheAndStartsTheFetcher() throws Exception {
		// the interfaces read their images from the working directory
		SampleCache.interfaceImages(new File("").getAbsoluteFile());
		Client client = new Client();
		SampleData.printed(() -> client.load(SampleData.cache().getPath()));
		try {
			assertSame(client, ObjectDefinition.client);
			assertSame(client, SequenceModel.client);
			assertEquals("gate", ObjectDefinition.getDefinition(0).name);
			assertEquals(3, UnderlayDefinition.definitions.length);
			assertEquals(0x4080c0, Texture.textures[0].color);
			assertNotNull(DefinitionEntry.runtimeDefs[0]);
			assertEquals(4, Widget.registry[60003].kind);
			assertSame(client.fonts[2], Widget.registry[60003].font);
			assertEquals("hero" + StringTable.instance.get(438), Client.localEntity.name);
			// the fetcher's thread serves a request from the local cache
			ByteArrayOutputStream file = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(file)) {
				gzip.write(new byte[] {4, 5, 6});
			}
			// Store 3 holds the fetcher's group 2, so request(2, 77) below finds this gzip file,
			// and the test expects the unpacked bytes back.
			client.caches[3].write(file.size(), file.toByteArray(), 77);
			client.resourceLoader.request(2, 77);
			ResourceRequest request = null;
			// Polls every 10 ms for up to five seconds. If nothing comes, request stays null and
			// the assertion below fails on it.
			for (long end = System.currentTimeMillis() + 5000; request == null && System.currentTimeMillis() < end; Thread.sleep(10))
				request = client.resourceLoader.takeDecompressed();
			assertArrayEquals(new byte[] {4, 5, 6}, request.data);
		} finally {
			// Stopping in finally keeps the fetcher thread from outliving a failed assertion.
			client.resourceLoader.stop();
		}
	}
}
