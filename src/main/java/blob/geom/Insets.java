package blob.geom;

/** Space kept free inside each edge. */
public class Insets {
	public float top, left, bottom, right;

	public Insets(float top, float left, float bottom, float right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}
}
