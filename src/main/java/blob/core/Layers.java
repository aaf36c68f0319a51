package blob.core;

// the layers layouts are added on
public enum Layers {
	MAIN(0);

	public final int id;

	Layers(int id) {
		this.id = id;
	}
}
