package blob.builtin;

/** The FX device's module of type 12 (no values of its own yet). */
public class BuiltinModule12 extends blob.core.DefaultModule {
    public BuiltinModule12(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
