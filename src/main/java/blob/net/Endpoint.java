package blob.net;

// where a mixer listens
public final class Endpoint {
	public final String host;
	public final int port;

	public Endpoint(String host, int port) {
		this.host = host;
		this.port = port;
	}
}
