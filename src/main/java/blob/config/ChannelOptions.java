package blob.config;

import blob.binding.Value;
import blob.filters.FilterInfo;
import blob.filters.FilterState;
import blob.filters.FixedFilterMode;
import blob.gates.GateView;
import blob.keys.BusKeys;
import blob.keys.StripKeys;
import blob.metering.Meter;
import blob.module.GateModule;
import blob.module.HighPassModule;
import blob.module.LowPassModule;
import blob.module.PreampModule;
import blob.params.ParamKeys;
import blob.params.PreampSettings;
import blob.processing.ChannelProcessor;
import blob.processors.Processor;
import blob.state.FilterMode;
import blob.state.ProcessorState;

/** Builds a channel's Options: an input's over its processor's modules, and every channel's mono, order and meter. */
public final class ChannelOptions {

	private ChannelOptions() {}

	/** id: the channel's id in the state (its byte of the meter feed); input: an input channel, whose processor may be null. */
	public static Options of(String name, int id, boolean input, Object processor, Value<byte[]> meterFeed) {
		Options options = new Options();
		// values no mixer address is given for stay in the state
		Processor bus = new Processor(), proc = new Processor();
		bus.bind(BusKeys.MONO, new Value<>(false));
		proc.bind(StripKeys.ORDER, new Value<>(0));
		options.registry.parts.put("busCfg", bus);
		options.registry.parts.put("proc", proc);
		if (input)
			options.inputs.bind(StripKeys.AUTO_SOURCE, new Value<>(false));
		if (processor instanceof ChannelProcessor p) {
			// the modules the strip shows, over the device's values (preamp 2, HPF 3, LPF 4, gate 5; the compressor, 8, has no values yet)
			PreampModule preamp = (PreampModule) module(p, 2);
			HighPassModule hpf = (HighPassModule) module(p, 3);
			LowPassModule lpf = (LowPassModule) module(p, 4);
			GateModule gate = (GateModule) module(p, 5);
			options.preamp = new PreampSettings(preamp.gain, preamp.polarity);
			options.preamp.bind(ParamKeys.PreampKeys.TRIM, preamp.trim);
			options.inputProcessors.add(new FilterState("HPF", new FilterInfo(hpf.bypass), new FixedFilterMode("12 dB/oct")));
			options.inputProcessors.add(new FilterState("LPF", new FilterInfo(lpf.bypass), new FilterMode("LPF")));
			ProcessorState gateState = new ProcessorState("Gate", null, null, null);
			gateState.bind(GateView.ENABLED, gate.on);
			// the compressor: the device's path levels (B out, A in) and the gate
			options.inputProcessors.add(new ProcessorState("Compressor", p.inputLevelB, p.inputLevelA, gateState));
		} else if (processor != null)
			// a processor with no modules has no state
			options.inputProcessors.add(null);
		// the meter: the channel's byte of the engine's meter feed
		Value<Float> level = new Value<>(0f);
		meterFeed.addListener((data, by) -> {
			byte[] feed = (byte[]) data;
			if (id < feed.length)
				level.set((feed[id] & 255) / 255f);
		});
		Meter meter = new Meter(name, level, null, null);
		meter.bind(ParamKeys.MeterKeys.REAL, new Value<>(false));
		options.outputProcessors.add(meter);
		return options;
	}

	private static blob.core.Module<?> module(ChannelProcessor processor, int type) {
		blob.core.Module<?> module = processor.createModule(type);
		module.defineParams();
		return module;
	}
}
