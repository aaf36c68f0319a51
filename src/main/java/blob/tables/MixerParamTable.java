package blob.tables;

import blob.mixer.MixerEngine;
import blob.paramtable.ParamTable;

// the option tables of a mixer's parameters; a model's table adds its own in registerOptions
public class MixerParamTable extends ParamTable {
	public final MixerEngine engine;

	public MixerParamTable(MixerEngine engine) {
		this.engine = engine;
		registerOptions();
	}

	@Override
	public void registerOptions() {
	}
}
