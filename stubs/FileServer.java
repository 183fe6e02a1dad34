import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the game's file server, speaking what ResourceLoader speaks: it listens on this
 * machine at 43594 + the port offset and serves the file <folder>/<group>/<file>, gzip-compressed,
 * in blocks of at most 500 bytes.
 */
public final class FileServer implements Runnable {

	private final File folder;
	private final ServerSocket listener;
	private final List<Socket> connections = new CopyOnWriteArrayList<>();

	public FileServer(File folder, int portOffset) throws IOException {
		this.folder = folder;
		this.listener = new ServerSocket(43594 + portOffset, 50, InetAddress.getByName("localhost"));
	}

	/** Arguments: the folder, the port offset. */
	public static void main(String[] args) throws IOException {
		new FileServer(new File(args[0]), Integer.parseInt(args[1])).run();
	}

	/** Takes connections until closed, each served on a thread of its own. */
	@Override
	public void run() {
		try {
			while (true) {
				Socket socket = this.listener.accept();
				this.connections.add(socket);
				new Thread(() -> serve(socket)).start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	/** Stops listening and drops every connection. */
	public void close() throws IOException {
		this.listener.close();

		for (Socket socket : this.connections)
			socket.close();
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			// the byte 15, answered with 8 bytes
			in.readUnsignedByte();
			out.write(new byte[8]);

			while (true) {
				int group = in.readUnsignedByte();
				int file = in.readUnsignedShort();
				int priority = in.readUnsignedByte();

				if (group == 0 && file == 0 && priority == 10)
					continue; // keep-alive

				out.write(response(group, file));
			}
		} catch (IOException e) {
			// the client went away or the server closed
		}
	}

	/** The header and the blocks of one file; a file not held goes as size 0. */
	private byte[] response(int group, int file) throws IOException {
		File path = new File(this.folder, group + File.separator + file);
		byte[] data = path.isFile() ? gzip(Files.readAllBytes(path.toPath())) : new byte[0];
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream response = new DataOutputStream(bytes);

		for (int block = 0; block == 0 || block * 500 < data.length; block++) {
			response.writeByte(group);
			response.writeShort(file);
			response.writeShort(data.length);
			response.writeByte(block);
			response.write(data, block * 500, Math.min(500, data.length - block * 500));
		}

		return bytes.toByteArray();
	}

	private static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
			out.write(data);
		}

		return bytes.toByteArray();
	}
}
