package blob.module;

/** The channel processor's direct out module (no values of its own yet). */
public class DirectOutModule extends blob.core.DefaultModule {
    public DirectOutModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
