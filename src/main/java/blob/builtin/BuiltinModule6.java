package blob.builtin;

/** The FX device's module of type 6 (no values of its own yet). */
public class BuiltinModule6 extends blob.core.DefaultModule {
    public BuiltinModule6(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
