package blob.geometry;

/** Something a layout places: it has a preferred size and takes the bounds it is given. */
public interface LayoutNode {
	float prefWidth();

	float prefHeight();

	void place(float x, float y, float width, float height);
}
