package blob.module;

/** The channel processor's low-pass filter module (no values of its own yet). */
public class LowPassModule extends blob.core.DefaultModule {
    public LowPassModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
