package blob.scenebank;

// the scenes an engine offers (a SceneList)
public interface SceneProvider {
	String title();

	void recall(int index);
}
