/*
 * Carries messages over a TCP connection. A daemon thread reads frames and hands each one to
 * deliver, and send writes frames under the object's lock so that concurrent senders never
 * interleave. A frame is a modified-UTF owner, an int type and an int length followed by that many
 * bytes, with -1 marking a null payload. A read or write failure closes the socket.
 */
package blob.transport;

import blob.message.Message;
import blob.net.Endpoint;
import blob.node.Node;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

// a transport over TCP; a frame is the owner (text), the type id and the payload (length -1: none)
public class SocketTransport extends Transport {
	private final Socket socket;
	private final DataOutputStream out;
	private final Thread reader;

	public SocketTransport(Endpoint endpoint) throws IOException {
		socket = new Socket(endpoint.host, endpoint.port);
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		DataInputStream in = new DataInputStream(socket.getInputStream());
		// The loop ends only through an IOException, such as end of stream or a closed socket, so
		// join returns once the connection drops.
		reader = new Thread(() -> {
			try {
				while (true) {
					Message message = new Message();
					message.owner = in.readUTF();
					message.type = in.readInt();
					int length = in.readInt();
					message.payload = length < 0 ? null : in.readNBytes(length);
					deliver(message);
				}
			} catch (IOException e) {
				close();
			}
		}, "transport");
		reader.setDaemon(true);
		reader.start();
	}

	@Override
	public synchronized void send(Message message) {
		try {
			// A Node owner is sent as its name and any other owner as String.valueOf, so a null
			// owner arrives as the text "null".
			out.writeUTF(message.owner instanceof Node ? ((Node) message.owner).name : String.valueOf(message.owner));
			out.writeInt(message.type);
			out.writeInt(message.payload == null ? -1 : message.payload.length);
			if (message.payload != null)
				out.write(message.payload);
			out.flush();
		} catch (IOException e) {
			close();
		}
	}

	// the reader ends with the connection
	public void join() throws InterruptedException {
		reader.join();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException ignored) {
		}
	}
}
