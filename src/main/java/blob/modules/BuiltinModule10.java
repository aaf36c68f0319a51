package blob.modules;

/** The FX device's module of type 10 (no values of its own yet). */
public class BuiltinModule10 extends blob.core.DefaultModule {
    public BuiltinModule10(blob.fxchain.EffectDevice device) {
        super(device);
    }
}
