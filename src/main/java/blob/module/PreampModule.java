package blob.module;

import blob.observable.Value;

/** The channel processor's preamp module: the gain, trim and polarity its strip section shows (the device's blocks 0-2). */
public class PreampModule extends blob.core.DefaultModule {
    public Value<Float> gain, trim;
    public Value<Boolean> polarity;

    public PreampModule(blob.processing.ChannelProcessor device) {
        super(device);
    }

    @Override
    public void defineParams() {
        gain = device.blocks[0].number("Gain", -10, 60, 0.5f, false, " dB", 1, 0);
        trim = device.blocks[1].number("Trim", -24, 24, 0.5f, false, " dB", 1, 0);
        polarity = device.blocks[2].toggle("Polarity");
    }
}
