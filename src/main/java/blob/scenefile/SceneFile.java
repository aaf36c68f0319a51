package blob.scenefile;

// a scene file's bytes
public final class SceneFile {
	public final byte[] data;

	public SceneFile(byte[] data) {
		this.data = data;
	}
}
