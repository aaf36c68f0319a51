package blob.builtin;

/** The FX device's module of type 3 (no values of its own yet). */
public class BuiltinModule3 extends blob.core.DefaultModule {
    public BuiltinModule3(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
