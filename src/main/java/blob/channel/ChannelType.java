package blob.channel;

import blob.layout.Layout;

/** A kind of channel (0 input, 2 FX send, 3 FX return, 4-7 mixes, 8 matrix, 101/102 AHFX send/return) and its ids. */
public class ChannelType extends Layout {
	public final int id;
	public final String name;

	public ChannelType(int id, String name, int mode, int firstId, int size) {
		super(mode, firstId, size);
		this.id = id;
		this.name = name;
	}
}
