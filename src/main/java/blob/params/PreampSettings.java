package blob.params;

import blob.binding.Value;
import blob.params.ParamKeys.PreampKeys;
import blob.processors.Processor;

/** A channel's preamp: gain and polarity, and what else it binds (trim). */
public class PreampSettings extends Processor {
	public final Value<Float> gain;
	public final Value<Boolean> polarity;

	public PreampSettings() {
		this(new Value<>(0f), new Value<>(false));
	}

	/** A preamp over a module's values. */
	public PreampSettings(Value<Float> gain, Value<Boolean> polarity) {
		this.gain = gain;
		this.polarity = polarity;
		bind(PreampKeys.GAIN, gain);
		bind(PreampKeys.POLARITY, polarity);
	}
}
