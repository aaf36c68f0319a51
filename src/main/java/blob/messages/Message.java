package blob.messages;

// one message on a device connection: where it goes and what it carries
public final class Message {
	public final String address;
	public final Object payload;

	public Message(String address, Object payload) {
		this.address = address;
		this.payload = payload;
	}
}
