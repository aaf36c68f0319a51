package blob.device;

// A link to a device of type T that messages are sent over.
public interface Connection<T> {
	boolean isReady();

	void send(byte[] message);
}
