package blob.module;

import blob.observable.Value;

/** The channel processor's low-pass filter module: the bypass its strip section shows (the device's block 4). */
public class LowPassModule extends blob.core.DefaultModule {
    public Value<Boolean> bypass;

    public LowPassModule(blob.processing.ChannelProcessor device) {
        super(device);
    }

    @Override
    public void defineParams() {
        bypass = device.blocks[4].toggle("Bypass");
    }
}
