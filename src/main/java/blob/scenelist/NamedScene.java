package blob.scenelist;

import blob.binding.Observable;
import blob.sheet.SceneItem;

// a scene slot and its name
public class NamedScene extends SceneItem implements Scene {
	public NamedScene(int index, Observable<String> name) {
		super(index, name);
	}
}
