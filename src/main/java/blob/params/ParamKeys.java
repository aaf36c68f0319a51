package blob.params;

import blob.attrs.ChannelKeys;
import blob.node.Property;

/** Keys of the values ports bind. */
public final class ParamKeys {
	// the channel's mode key: 0 mono, 1 stereo, 2 M/S
	public static final Property<Integer> STEREO_MODE = ChannelKeys.MODE;

	public static final class PreampKeys {
		public static final Property<Float> GAIN = Property.named("gain"), TRIM = Property.named("trim");
		public static final Property<Boolean> POLARITY = ChannelKeys.Input.POLARITY;
	}

	public static final class MeterKeys {
		// true: the meter shows real levels (no lin/log scale)
		public static final Property<Boolean> REAL = Property.named("real");
	}

	private ParamKeys() {}
}
