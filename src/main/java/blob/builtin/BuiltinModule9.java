package blob.builtin;

/** The FX device's module of type 9 (no values of its own yet). */
public class BuiltinModule9 extends blob.core.DefaultModule {
    public BuiltinModule9(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
