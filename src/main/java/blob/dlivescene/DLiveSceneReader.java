/*
 * A scene reader over one scene file, adding nothing to its base.
 */
package blob.dlivescene;

import blob.scene.SceneReader;
import blob.scenefile.SceneFile;

public final class DLiveSceneReader extends SceneReader {
	public DLiveSceneReader(SceneFile file) {
		super(file);
	}
}
