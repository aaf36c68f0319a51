/*
 * Gives scene lists the helpers after and before, which pass straight to AbstractSheet's next and
 * previous.
 */
package blob.scenelist;

import blob.sheet.AbstractSheet;

import java.util.List;

public abstract class SceneListBase implements SceneList {
	public static <T> T after(List<T> scenes, int index) {
		return AbstractSheet.next(scenes, index);
	}

	public static <T> T before(List<T> scenes, int index) {
		return AbstractSheet.previous(scenes, index);
	}
}
