package blob.modules;

import blob.fxchain.ChainDevice;
import blob.scales.LinearFormat;

/** The FX device's module of type 22 (no values of its own yet), and the label of its tap times. */
public class BuiltinModule22<D extends ChainDevice> extends blob.core.DefaultModule {
    public BuiltinModule22(D device) {
        super(device);
    }

    /** A tap time in ms, kept as the word itself. */
    public static final class TimeLabel extends LinearFormat {
        private final String label;

        public TimeLabel(String label) {
            super(0, 0xFFFF, 1, " ms", 0);
            this.label = label;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }
}
