package blob.dlivemodule;

/** The channel processor's ducker module (no values of its own yet). */
public class DuckerModule extends blob.core.DefaultModule {
    public DuckerModule(blob.processing.ChannelProcessor device) {
        super(device);
    }
}
