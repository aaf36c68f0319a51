package blob.session;

import blob.state.StateSource;
import blob.transport.Transport;

// a connection to one mixer, over its transport
public class Session implements StateSource {
	public final Transport transport;

	public Session(Transport transport) {
		this.transport = transport;
	}
}
