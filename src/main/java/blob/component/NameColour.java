/*
 * A component holding one ChannelType. Its count of names and colours is that type's size, from
 * getBaseCount, which getCount returns unchanged.
 */
package blob.component;

import blob.channel.ChannelType;
import blob.colour.NameColourManager;
import blob.console.ConsoleModel;
import blob.core.Component;
import blob.node.Node;

/** Names and colours of the channels of one type. */
public class NameColour extends Component implements NameColourManager {
	protected final ChannelType channelType;

	public NameColour(ConsoleModel console, Node owner, ChannelType channelType, int offset) {
		super(owner);
		this.channelType = channelType;
	}

	/**
	 * A subclass overriding this changes the count that getCount reports.
	 */
	public int getBaseCount() {
		return channelType.size;
	}

	@Override
	public int getCount() {
		return getBaseCount();
	}
}
