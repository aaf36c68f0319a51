package blob.builtin;

/** The FX device's module of type 11 (no values of its own yet). */
public class BuiltinModule11 extends blob.core.DefaultModule {
    public BuiltinModule11(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
