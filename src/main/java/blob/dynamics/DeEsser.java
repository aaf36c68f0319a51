package blob.dynamics;

import blob.dlivemodels.DynamicsModels;

/** The channel processor's de-esser module, over a set of dynamics models (no values of its own yet). */
public class DeEsser extends blob.core.DefaultModule {
    public final DynamicsModels models;

    public DeEsser(blob.processing.ChannelProcessor device, DynamicsModels models) {
        super(device);
        this.models = models;
    }
}
