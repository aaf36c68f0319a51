package blob.module;

/** The channel processor's graphic EQ module (no values of its own yet). */
public class GraphicEqModule extends blob.core.DefaultModule {
    public GraphicEqModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
