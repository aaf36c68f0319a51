package blob.presets;

import blob.sheet.Sheet;

/** Where scenes are kept (the show): its scenes to list and select. */
public interface SceneStore extends Sheet {
}
