package blob.meter;

import blob.binding.Value;

/** A port's level meter: its value is the level. */
public class Meter extends Value<Float> {
	public float floor;

	public void setFloor(float floor) {
		this.floor = floor;
	}
}
