/*
 * Defines a two-voice pitch doubler. Each voice is a PitchVoice group that reads its own blocks,
 * and the two are shown side by side in columns. A shared width control sits on block 8.
 */
package blob.fxmodules;

import blob.core.GroupMember;
import blob.scales.LinearFormat;

public final class PitchDoubler extends blob.modules.ParamModule<blob.devices.Device<?>> {

    public PitchDoubler(blob.processing.ChannelProcessor processor) {
        super(processor);
    }

    @Override
    public final void defineParams() {
        // The group takes only GroupMember types, which PitchVoice implements.
        final blob.groups.ParamGroup voices = new blob.groups.TypedGroup<>(GroupMember.class);
        final PitchVoice v0 = new PitchVoice(device, 0);
        v0.info().title = "Voice 1";
        voices.addGroup(v0, false);

        final PitchVoice v1 = new PitchVoice(device, 1);
        v1.info().title = "Voice 2";
        voices.addGroup(v1, false);
        addGroupStyled(voices, blob.views.GroupStyle.COLUMNS);

        add("w", device.blocks[8].percentParam("Width"));
    }

    @Override
    public final String getName() {
        return "Pitch Doubler";
    }

    @Override
    public final String getCategory() {
        return "Pitch";
    }

    public final static class PitchVoice extends blob.groups.ParamGroup implements GroupMember {

        public PitchVoice(blob.devices.Device<?> p, int index) {
            // Block layout is offset by voice index: voice 0 uses blocks 0, 12, 2, 10, 4 and 6,
            // and voice 1 uses blocks 1, 13, 3, 11, 5 and 7.
            add("t", p.blocks[index].param(new blob.time.DelayTimeFormat(1200, 48000)));
            add("pitch", p.blocks[index + 12].param(new PitchRange()));

            // Level runs from -100 to 0 in 0.5 steps.
            final blob.observable.Value<Float> level = p.blocks[index + 2].param(new blob.formats.LevelFormat("Level",
                    -100, 0, 0.5f, 1));

            add(blob.keys.ParamKeys.LEVEL, level);
            add("modOn", p.blocks[index + 10].toggle("Pitch Mod"));
            add("mpR", p.blocks[index + 4].percentParam("Rate"));
            add("mpD", p.blocks[index + 6].number("Depth",
                    0, 100f, 1f, false, "", 0, 0.5f));
        }
    }

    /**
     * The pitch scale is -100 to 100, shifted by Tuning.offset(0).
     */
    static final class PitchRange extends LinearFormat {

        public PitchRange() {
            super(-100f, 100f, 1, "", 0);
        }

        @Override
        public final String getLabel() {
            return "Pitch";
        }

        @Override
        public final float toNormalized(float val) {
            // The tuning offset is subtracted before normalizing and added back after
            // denormalizing, so the two methods invert each other.
            return normalize(val - blob.pitch.Tuning.offset(0));
        }

        @Override
        public final float fromNormalized(float v) {
            return denormalize(v) + blob.pitch.Tuning.offset(0);
        }
    }
}
