package blob.busconfig;

import blob.binding.Value;

/** The console's bus config: its group count and stereo links, one bit per linked pair. */
public class BusConfig {
	public final Value<Integer> busCounts = new Value<>(0);
	public final Value<Long> inputLinks = new Value<>(0L);
	public final Value<Long> busLinks = new Value<>(0L);
}
