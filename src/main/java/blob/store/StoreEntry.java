package blob.store;

// an entry of a channel store's listings: its group and index there
public final class StoreEntry {
	public final int group, index;

	public StoreEntry(int group, int index) {
		this.group = group;
		this.index = index;
	}
}
