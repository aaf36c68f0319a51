package blob.module;

import blob.observable.Value;

/** The channel processor's high-pass filter module: the bypass its strip section shows (the device's block 3). */
public class HighPassModule extends blob.core.DefaultModule {
    public Value<Boolean> bypass;

    public HighPassModule(blob.processing.ChannelProcessor device) {
        super(device);
    }

    @Override
    public void defineParams() {
        bypass = device.blocks[3].toggle("Bypass");
    }
}
