package blob.builtin;

/** The FX device's module of type 5 (no values of its own yet). */
public class BuiltinModule5 extends blob.core.DefaultModule {
    public BuiltinModule5(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
