/*
 * Mutable position and size; the no-argument constructor leaves all four at zero, and set replaces
 * them together.
 */
package blob.geom;

/** A rectangle. */
public class Rect {
	public float x, y, width, height;

	public Rect() {}

	public Rect(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
