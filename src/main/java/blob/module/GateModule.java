package blob.module;

import blob.observable.Value;

/** The channel processor's gate module: the on switch its strip section shows (the device's block 5). */
public class GateModule extends blob.core.DefaultModule {
    public Value<Boolean> on;

    public GateModule(blob.processing.ChannelProcessor device) {
        super(device);
    }

    @Override
    public void defineParams() {
        on = device.blocks[5].toggle("On");
    }
}
