package blob.presets;

/** Where presets are kept. */
public class PresetStore {
}
