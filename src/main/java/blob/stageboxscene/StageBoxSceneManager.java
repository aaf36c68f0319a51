/*
 * A scene manager for an owner node, adding nothing to its base.
 */
package blob.stageboxscene;

import blob.node.Node;
import blob.scene.SceneManager;

public final class StageBoxSceneManager extends SceneManager {
	public StageBoxSceneManager(Node owner) {
		super(owner);
	}
}
