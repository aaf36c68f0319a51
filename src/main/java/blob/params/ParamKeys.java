package blob.params;

import blob.attrs.ChannelKeys;
import blob.node.Property;

/** Keys of the values ports bind. */
public final class ParamKeys {
	// the channel's mode key: 0 mono, 1 stereo, 2 M/S
	public static final Property<Integer> STEREO_MODE = ChannelKeys.MODE;

	private ParamKeys() {}
}
