/*
 * Makes each list slot's SceneItem with its index and a fresh text node made from null.
 */
package blob.sheet;

import blob.collections.ObservableList;
import blob.data.DataNode;

public final class SceneItemFactory implements ObservableList.Factory<SceneItem> {
	@Override
	public SceneItem create(int index) {
		return new SceneItem(index, DataNode.text(null));
	}
}
