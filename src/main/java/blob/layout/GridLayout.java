package blob.layout;

/** The range of the AHFX channels on a console that has them. */
public class GridLayout extends Layout {
	public GridLayout(int mode, int firstId, int size) {
		super(mode, firstId, size);
	}
}
