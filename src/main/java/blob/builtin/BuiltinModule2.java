package blob.builtin;

/** The FX device's module of type 2 (no values of its own yet). */
public class BuiltinModule2 extends blob.core.DefaultModule {
    public BuiltinModule2(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
