package blob.ports;

import blob.core.Module;
import blob.fxchain.ChainDevice;

/** A module over its device's ports; a subclass gives them handlers before they are defined. */
public class PortModule implements Module<ChainDevice> {
    protected final ChainDevice device;

    public PortModule(ChainDevice device) {
        this.device = device;
    }

    @Override
    public void defineParams() {
    }
}
