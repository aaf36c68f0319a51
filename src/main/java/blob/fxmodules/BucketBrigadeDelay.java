/*
 * Defines the Bucket Brigade delay's parameters from fixed device blocks in non-sequential order.
 * The left and right tap times are wrapped in linked values: both can follow the device's global
 * value when the Global toggle is on, and the right tap can also follow the left when Link is on.
 * Three nested frequency formats set the ranges for the cut and damping controls.
 */
package blob.fxmodules;

import blob.formats.FrequencyFormat;
import blob.fxchain.EffectDevice;

public final class BucketBrigadeDelay extends blob.modules.ParamModule<EffectDevice> {

    public BucketBrigadeDelay(EffectDevice device) {
        super(device);
    }

    @Override
    public final void defineParams() {
        add("delayWidth", device.blocks[3].percentParam("Width"));
        add("lc", device.blocks[5].param(new LoCutRange("Lo Cut")));
        add("hi", device.blocks[6].param(new HiCutRange()));

        // Global and Link are created before the taps because the linked values below depend on
        // them.
        final blob.observable.Value<Boolean> global = device.blocks[16].toggle("Global");
        final blob.observable.Value<Boolean> link = device.blocks[4].toggle("Link");

        final blob.observable.Value<Float> left = device.blocks[0].param(new blob.modules.BuiltinModule22.TimeLabel("L"));
        final blob.linking.LinkedValue<Float> tapL = new blob.linking.LinkedValue<>(left);
        tapL.useGlobalWhen(global, device.globalValue);
        add("tapL", tapL);

        final blob.observable.Value<Float> right = device.blocks[1].param(new blob.modules.BuiltinModule22.TimeLabel("R"));
        final blob.linking.LinkedValue<Float> tapR = new blob.linking.LinkedValue<>(right);
        // Linking to tapL is added before the global override, so the right tap can follow the
        // left, and both can follow the global value.
        tapR.linkWhen(link, tapL);
        tapR.useGlobalWhen(global, device.globalValue);
        add("tapR", tapR);

        add("linkLr", link);
        add("global", global);

        add("distortion", device.blocks[10].toggle("Distortion"));
        // Level runs from 1 to 27 in steps of 0.5.
        add("distLevel", device.blocks[2].number("Level", 1, 27, 0.5f, false, "", 0, 0.5f));

        // The same three slope options serve both damping choices.
        final blob.choice.EnumOption[] slopeOpts = new blob.choice.EnumOption[] {
            new blob.choice.EnumOption("Shelf 3dB", 0, 0),
            new blob.choice.EnumOption("Shelf 12dB", 1, 1),
            new blob.choice.EnumOption("Cut 12dB", 2, 2)
        };

        final blob.observable.Value<Integer> slopeL = device.blocks[11].choice(new blob.formats.ChoiceFormat("Lo Damp", slopeOpts, 0));
        final blob.observable.Value<Integer> slopeH = device.blocks[12].choice(new blob.formats.ChoiceFormat("Hi Damp", slopeOpts, 0));

        add("loDampSlope", slopeL);
        add("hiDampSlope", slopeH);

        // Lo Damp reuses the Lo Cut range of 20 to 8000 Hz, with its own label.
        add("loDamp", device.blocks[8].param(new LoCutRange("Lo Damp")));
        add("hiDamp", device.blocks[7].param(new HiDampRange()));
    }

    @Override
    public final String getName() {
        return "Bucket Brigade";
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }

    static final class LoCutRange extends FrequencyFormat {
        private final String label;

        public LoCutRange(String label) {
            super(20f, 8000f);
            this.label = label;
        }

        @Override
        public final String getLabel() {
            return label;
        }
    }

    static final class HiCutRange extends FrequencyFormat {

        public HiCutRange() {
            super(400, 20000);
        }

        @Override
        public final String getLabel() {
            return "Hi-Cut";
        }
    }

    /**
     * Hi Damp starts at 1 kHz, whereas Hi-Cut starts at 400 Hz; both end at 20 kHz.
     */
    static final class HiDampRange extends FrequencyFormat {

        public HiDampRange() {
            super(1_000, 20_000);
        }

        @Override
        public final String getLabel() {
            return "Hi Damp";
        }
    }
}
