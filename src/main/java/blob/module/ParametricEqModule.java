package blob.module;

/** The channel processor's parametric EQ module (no values of its own yet). */
public class ParametricEqModule extends blob.core.DefaultModule {
    public ParametricEqModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
