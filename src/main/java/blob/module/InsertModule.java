package blob.module;

/** The channel processor's insert module (no values of its own yet). */
public class InsertModule extends blob.core.DefaultModule {
    public InsertModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
