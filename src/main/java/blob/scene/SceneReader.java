package blob.scene;

import blob.scenefile.SceneFile;

// reads a scene file of a device
public abstract class SceneReader {
	public final SceneFile file;

	protected SceneReader(SceneFile file) {
		this.file = file;
	}
}
