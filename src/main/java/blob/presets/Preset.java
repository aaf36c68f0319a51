package blob.presets;

// a preset of an FX rack or compressor, for a model id
public interface Preset {
	int getModelId();
}
