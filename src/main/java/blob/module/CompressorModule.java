package blob.module;

/** The channel processor's compressor module (no values of its own yet). */
public class CompressorModule extends blob.core.DefaultModule {
    public CompressorModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
