package blob.keys;

import blob.node.Property;

/** Keys of a channel's bus config values. */
public final class BusKeys {
	public static final Property<Boolean> MONO = Property.named("mono");

	private BusKeys() {}
}
