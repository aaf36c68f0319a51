package blob.module;

/** The channel processor's gate module (no values of its own yet). */
public class GateModule extends blob.core.DefaultModule {
    public GateModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
