/*
 * Extends SceneProvider with edit queries, the current scene and scene mode as observables, and
 * index-based access, renaming, deletion, storing and stepping to neighbours; forSlot returns a
 * list typed as the caller requests.
 */
package blob.scenelist;

import blob.binding.Observable;
import blob.collections.ObservableList;
import blob.scenebank.SceneProvider;

// a list of scenes: the current one, recalling, storing, renaming
public interface SceneList extends SceneProvider {
	boolean isEditable();

	boolean canStore();

	Observable<Integer> currentScene();

	Observable<Integer> sceneMode();

	ObservableList<? extends Scene> allScenes();

	int sceneCount();

	Scene sceneAt(int index);

	void renameAt(int index, String name);

	void rename(Scene scene, String name);

	void delete(Scene scene);

	void store(int index);

	Scene next(int index);

	Scene previous(int index);

	<T extends SceneList> T forSlot(int slot);
}
