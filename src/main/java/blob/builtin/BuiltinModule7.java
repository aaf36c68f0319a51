package blob.builtin;

/** The FX device's module of type 7 (no values of its own yet). */
public class BuiltinModule7 extends blob.core.DefaultModule {
    public BuiltinModule7(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
