package blob.presets;

/** Where scenes are kept (the show). */
public interface SceneStore {
}
