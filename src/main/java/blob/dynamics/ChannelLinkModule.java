package blob.dynamics;

import blob.fxchain.ChainDevice;

/** The module that links a device's channels (no values of its own yet). */
public class ChannelLinkModule<D extends ChainDevice> extends blob.core.DefaultModule {
    public ChannelLinkModule(D device) {
        super(device);
    }
}
