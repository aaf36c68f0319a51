package blob.params;

import blob.binding.Value;
import blob.params.ParamKeys.PreampKeys;
import blob.processors.Processor;

/** A channel's preamp: gain and polarity, and what else it binds (trim). */
public class PreampSettings extends Processor {
	public final Value<Float> gain = new Value<>(0f);
	public final Value<Boolean> polarity = new Value<>(false);

	public PreampSettings() {
		bind(PreampKeys.GAIN, gain);
		bind(PreampKeys.POLARITY, polarity);
	}
}
