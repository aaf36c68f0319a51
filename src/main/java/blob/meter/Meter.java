package blob.meter;

/** A port's level meter. */
public class Meter {
	public float floor;

	public void setFloor(float floor) {
		this.floor = floor;
	}
}
