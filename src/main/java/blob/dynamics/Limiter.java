package blob.dynamics;

import blob.dlivemodels.DynamicsModels;

/** The channel processor's limiter module, over a set of dynamics models (no values of its own yet). */
public class Limiter extends blob.core.DefaultModule {
    public final DynamicsModels models;

    public Limiter(blob.processing.ChannelProcessor device, DynamicsModels models) {
        super(device);
        this.models = models;
    }
}
