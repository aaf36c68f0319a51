package blob.session;

import blob.codec.Codec;
import blob.data.DataNode;
import blob.host.Host;
import blob.routing.Router;

// a session with one device: its router and whether it runs without the device
public class SessionHost implements Host<SessionHost> {
	// makes int values kept at device addresses
	public final class Links {
		public DataNode<Integer> create(String address, int value) {
			return new DataNode<>(router, address, value, Codec.SHORT);
		}
	}

	private final Router router;
	private final boolean offline;
	public final Links links = new Links();

	public SessionHost(Router router, boolean offline) {
		this.router = router;
		this.offline = offline;
	}

	@Override
	public final Router getRouter() {
		return router;
	}

	@Override
	public final boolean isOffline() {
		return offline;
	}
}
