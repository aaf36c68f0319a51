// Stand-in for a dLive mixer (a device): a small server on loopback that keeps what it is sent by address, answers requests from what it keeps and passes each value it is sent to its other clients, as a mixer does for its remotes.
package blob.dlive;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// A frame is the owner (text), the type id and the payload (length -1: a request for what is kept there).
public final class DLiveMixer implements AutoCloseable {
	public final Map<String, byte[]> values = new ConcurrentHashMap<>();
	private final Set<DataOutputStream> clients = ConcurrentHashMap.newKeySet();
	private final ServerSocket server;

	public DLiveMixer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket socket = server.accept();
					Thread client = new Thread(() -> serve(socket), "dlive client");
					client.setDaemon(true);
					client.start();
				}
			} catch (IOException closed) {
			}
		}, "dlive mixer");
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	private void serve(Socket socket) {
		try (socket) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			clients.add(out);
			while (true) {
				String owner = in.readUTF();
				int type = in.readInt();
				int length = in.readInt();
				String address = owner + ":" + type;
				if (length < 0) {
					byte[] kept = values.get(address);
					if (kept != null)
						send(out, owner, type, kept);
				} else {
					byte[] payload = in.readNBytes(length);
					values.put(address, payload);
					for (DataOutputStream other : clients)
						if (other != out)
							send(other, owner, type, payload);
				}
			}
		} catch (IOException ended) {
		}
	}

	private static void send(DataOutputStream out, String owner, int type, byte[] payload) {
		try {
			synchronized (out) {
				out.writeUTF(owner);
				out.writeInt(type);
				out.writeInt(payload.length);
				out.write(payload);
				out.flush();
			}
		} catch (IOException ignored) {
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	// the port is the first argument (0: any free one); runs until stopped
	public static void main(String[] args) throws Exception {
		DLiveMixer mixer = new DLiveMixer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("dLive mixer stand-in on port " + mixer.port());
		Thread.currentThread().join();
	}
}
