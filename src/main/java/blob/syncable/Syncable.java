package blob.syncable;

// something that asks the mixer for its current values
public interface Syncable {
	void sync();
}
