package blob.dynamics;

import blob.dlivemodels.DynamicsModels;

/** The channel processor's multiband compressor module, over a set of dynamics models (no values of its own yet). */
public class MultibandCompressor extends blob.core.DefaultModule {
    public final DynamicsModels models;

    public MultibandCompressor(blob.processing.ChannelProcessor device, DynamicsModels models) {
        super(device);
        this.models = models;
    }
}
