package blob.builtin;

/** The FX device's module of type 4 (no values of its own yet). */
public class BuiltinModule4 extends blob.core.DefaultModule {
    public BuiltinModule4(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
