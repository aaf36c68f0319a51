package blob.module;

/** The channel processor's high-pass filter module (no values of its own yet). */
public class HighPassModule extends blob.core.DefaultModule {
    public HighPassModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
