/*
 * A meter model fed by a byte-array value, which is passed unchanged to its base.
 */
package blob.dlivemeter;

import blob.binding.Value;
import blob.meter.MeterModel;

public final class DLiveMeterModel extends MeterModel {
	public DLiveMeterModel(Value<byte[]> feed) {
		super(feed);
	}
}
