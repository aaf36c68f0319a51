package blob.meter;

import blob.binding.Value;

// the meters of a mixer, from its meter feed
public abstract class MeterModel {
	public final Value<byte[]> feed;

	protected MeterModel(Value<byte[]> feed) {
		this.feed = feed;
	}
}
