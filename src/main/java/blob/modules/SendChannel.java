package blob.modules;

import blob.channel.ChannelType;

// a channel a slot sends to, by name and kind
public class SendChannel {
	public final String name;
	public final ChannelType type;

	public SendChannel(String name, ChannelType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}
}
