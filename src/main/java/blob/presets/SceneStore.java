package blob.presets;

/** Where scenes are kept. */
public class SceneStore {
}
