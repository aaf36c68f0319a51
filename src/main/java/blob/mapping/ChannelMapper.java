package blob.mapping;

import blob.channel.ChannelType;
import blob.console.ChannelLayout;
import blob.node.Node;

/** The ids a console gives its channels, outputs, sources and slots. */
public abstract class ChannelMapper extends Node implements blob.table.ParamTable {
	public ChannelMapper(Node owner) {
		super(owner);
	}

	// the address of a message id of this map
	@Override
	public String address(int id) {
		return name + ":" + id;
	}

	public abstract int getChannelId(ChannelType type, int index, int typeId, ChannelLayout layout);

	public abstract int getOutputId(int index);

	public abstract int getSourceId(int index);

	public abstract int getMapperId();

	public abstract int getDefaultId();

	public abstract int getPrimaryId();

	public abstract int getSecondaryId();

	public abstract int getFirstSlotId();

	public abstract int getSecondSlotId();

	public abstract int getThirdSlotId();

	public abstract int getFourthSlotId();

	public abstract int getFifthSlotId();

	public abstract int getSixthSlotId();

	public abstract int getSeventhSlotId();
}
