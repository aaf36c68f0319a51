package blob.builtin;

/** The FX device's module of type 8 (no values of its own yet). */
public class BuiltinModule8 extends blob.core.DefaultModule {
    public BuiltinModule8(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
