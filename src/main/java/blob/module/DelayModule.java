package blob.module;

/** The channel processor's delay module (no values of its own yet). */
public class DelayModule extends blob.core.DefaultModule {
    public DelayModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
