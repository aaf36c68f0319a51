package blob.modules;

import blob.channel.ChannelType;

// the name and kind of a channel as a control shows it
public class Caption {
	public final String name;
	public final ChannelType type;

	public Caption(String name, ChannelType type) {
		this.name = name;
		this.type = type;
	}

	public String text() {
		return type == null ? name : type.name + " " + name;
	}
}
