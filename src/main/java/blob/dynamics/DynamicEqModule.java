package blob.dynamics;

/** The channel processor's dynamic EQ module (no values of its own yet). */
public class DynamicEqModule extends blob.core.DefaultModule {
    public DynamicEqModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
