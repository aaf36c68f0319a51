/*
 * A sheet item with a fixed index and an observable name; getIndex is final, so subclasses keep
 * it.
 */
package blob.sheet;

import blob.binding.Observable;

// a scene slot and its name
public class SceneItem implements SheetItem {
	private final int index;
	public final Observable<String> name;

	public SceneItem(int index, Observable<String> name) {
		this.index = index;
		this.name = name;
	}

	@Override
	public final int getIndex() {
		return index;
	}
}
