package blob.data;

import blob.message.Message;

// receives the device's messages for one address
public abstract class MessageHandler {
	public final String address;

	public MessageHandler(String address) {
		this.address = address;
	}

	public abstract void onMessage(Message message);
}
