/*
 * Two Delay: after the shared controls on slots 176 to 178, registers two taps on slots 179 to
 * 184, each with a percentage, a level and a pan, then a two-choice type on slot 185.
 */
package blob.effect;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class TwoDelay extends Delay {
    public TwoDelay(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        super.addDelayParams(176);
        ParamSlot tap1 = params.slots[179];
        tap1.scale = Scales.LINEAR;
        // The two tap groups are identical argument for argument apart from labels, keys and
        // slots, and each group spans three slots: 179 to 181 and 182 to 184.
        addParam("tap1", tap1.floatParam("Tap 1", 0.0F, 100.0F, 1.0F, false, " %", 0, 0.0F));
        ParamSlot level1 = params.slots[180];
        level1.scale = Scales.LINEAR;
        addParam("level1", level1.floatParam("Level 1", 0.0F, 100.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot pan1 = params.slots[181];
        pan1.scale = Scales.LINEAR;
        addParam("pan1", pan1.floatParam("Pan 1", -99.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot tap2 = params.slots[182];
        tap2.scale = Scales.LINEAR;
        addParam("tap2", tap2.floatParam("Tap 2", 0.0F, 100.0F, 1.0F, false, " %", 0, 0.0F));
        ParamSlot level2 = params.slots[183];
        level2.scale = Scales.LINEAR;
        addParam("level2", level2.floatParam("Level 2", 0.0F, 100.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot pan2 = params.slots[184];
        pan2.scale = Scales.LINEAR;
        addParam("pan2", pan2.floatParam("Pan 2", -99.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot type = params.slots[185];
        type.scale = Scales.LINEAR;
        // Type offers Digital and Tape, each with two numbers equal to its position, 0 and 1.
        addParam("type", type.enumParam(new EnumParam("Type", new EnumOption[]{new EnumOption("Digital", 0, 0), new EnumOption("Tape", 1, 1)})));
    }

    @Override
    public final String getName() {
        return "Two Delay";
    }
}
