/*
 * Sets DefaultHandler on ports 0 and 2 before running the inherited parameter setup.
 */
package blob.fxmodules;

import blob.fxchain.EffectDevice;

public final class BucketBrigadeInit extends blob.ports.PortModule {

    public BucketBrigadeInit(EffectDevice device) {
        super(device);
    }

    @Override
    public final void defineParams() {
        device.getPort(0).handler = new blob.handlers.DefaultHandler();
        device.getPort(2).handler = new blob.handlers.DefaultHandler();

        super.defineParams();
    }
}
