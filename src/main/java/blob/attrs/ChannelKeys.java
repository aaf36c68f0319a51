/*
 * Groups named Property keys for channel attributes under nested holder classes; the private
 * constructor keeps the outer class from being instantiated.
 */
package blob.attrs;

import blob.node.Property;

public final class ChannelKeys {
	// 0 mono, 1 stereo, 2 M/S
	public static final Property<Integer> MODE = Property.named("mode");

	/**
	 * Each key is made by Property.named from its attribute's name string.
	 */
	public static final class Input {
		public static final Property<Boolean> POLARITY = Property.named("polarity");
	}
	public static final class Signal {
		public static final Property<Integer> TAP = Property.named("tap");
	}
	public static final class User {
		public static final Property<Integer> GROUP = Property.named("group");
		public static final Property<Integer> INPUT = Property.named("input");
	}

	private ChannelKeys() {}
}
