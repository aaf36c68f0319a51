package blob.keys;

import blob.node.Property;

/** Keys of a channel strip's own values. */
public final class StripKeys {
	public static final Property<Boolean> AUTO_SOURCE = Property.named("autoSource");
	// the processing order: an index of OrderDialog.ORDERS
	public static final Property<Integer> ORDER = Property.named("order");

	private StripKeys() {}
}
