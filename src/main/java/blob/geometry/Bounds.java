package blob.geometry;

/** A span along one axis: where it starts and how long it is. */
public class Bounds {
	public float start, size;

	public Bounds(float start, float size) {
		this.start = start;
		this.size = size;
	}
}
