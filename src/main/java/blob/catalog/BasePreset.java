package blob.catalog;

import blob.presets.Preset;

// a preset of a type (FX, compressor, UltraFX) and its name
public abstract class BasePreset implements Preset {
	public int type;
	public String name;
}
