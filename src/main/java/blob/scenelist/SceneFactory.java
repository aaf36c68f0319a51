/*
 * Creates the scene at an index of an observable list, named by a text data node made from null.
 */
package blob.scenelist;

import blob.collections.ObservableList;
import blob.data.DataNode;

public final class SceneFactory implements ObservableList.Factory<NamedScene> {
	@Override
	public NamedScene create(int index) {
		return new NamedScene(index, DataNode.text(null));
	}
}
