package blob.layout;

/** A range of channel ids of one kind (mode); as an element, the base of the UI layouts. */
public class Layout extends blob.view.Element {
	public final int mode;
	public final int firstId;
	public final int size;
	/** Two rows a channel (stereo). */
	public boolean doubled;
	/** The range whose rows come before this one's. */
	public Layout linked;

	protected Layout() {
		this(0, 0, 0);
	}

	public Layout(int mode, int firstId, int size) {
		this.mode = mode;
		this.firstId = firstId;
		this.size = size;
	}

	public boolean contains(int id) {
		return id >= firstId && id < firstId + size;
	}

	/** Entries a row of this range takes: two an id. */
	public int getCount() {
		return size << 1;
	}
}
