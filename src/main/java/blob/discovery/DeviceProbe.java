/*
 * Tests whether the endpoint answers by opening a TCP connection to its host and port within a
 * timeout; a successful connect returns true, and try-with-resources closes the socket straight
 * away.
 */
package blob.discovery;

import blob.net.Endpoint;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

// finds whether a mixer answers at an endpoint
public abstract class DeviceProbe {
	public final Endpoint endpoint;

	protected DeviceProbe(Endpoint endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * Per Socket.connect, a timeout of 0 waits without limit and a negative one throws
	 * IllegalArgumentException, which this method does not catch.
	 */
	public boolean probe(int timeoutMillis) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(endpoint.host, endpoint.port), timeoutMillis);
			return true;
		} catch (IOException e) {
			// Any IOException, such as a refused connection, a timeout or an unresolved host,
			// gives false.
			return false;
		}
	}
}
