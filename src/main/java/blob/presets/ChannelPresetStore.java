package blob.presets;

/** Where channel presets are kept. */
public class ChannelPresetStore extends PresetStore {
}
