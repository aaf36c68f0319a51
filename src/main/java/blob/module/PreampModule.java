package blob.module;

/** The channel processor's preamp module (no values of its own yet). */
public class PreampModule extends blob.core.DefaultModule {
    public PreampModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
