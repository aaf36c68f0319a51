package blob.core;

import blob.fxchain.ChainDevice;

/** A module with no values of its own. */
public class DefaultModule implements Module<ChainDevice> {
    public final ChainDevice device;

    public DefaultModule(ChainDevice device) {
        this.device = device;
    }

    /**
     * Defines no parameters. The device is only held.
     */
    @Override
    public void defineParams() {
    }
}
