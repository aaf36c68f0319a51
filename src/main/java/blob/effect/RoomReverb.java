/*
 * A base for room-style reverbs in the Reverb category. addRoomParams registers three consecutive
 * linear slots from an offset, and each takes its limits from a range method that subclasses may
 * override.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

// Halls, plates and chamber: pre-delay (as Gated's), decay (Gated's "size") and room size in m (as Ambience's).
public abstract class RoomReverb extends Effect implements DelayRanges {
    public RoomReverb(EffectParams params) {
        super(params);
    }

    final void addRoomParams(int offset) {
        addRange(offset, "pDly", "Pre Dly", timeRange(), " ms");
        addRange(offset + 1, "size", "Decay", sizeRange(), " ms");
        addRange(offset + 2, "room", "Size", preDelayRange(), "m");
    }

    /**
     * Sets the slot's scale to linear before building its float parameter from the range's min,
     * max and step.
     */
    private void addRange(int index, String key, String name, ParamRange range, String unit) {
        ParamSlot slot = params.slots[index];
        slot.scale = Scales.LINEAR;
        addParam(key, slot.floatParam(name, range.min, range.max, range.step, false, unit, 0, 0.0F));
    }

    @Override
    public ParamRange timeRange() {
        // Pre-delay from 0 to 100 ms in 1 ms steps, which is 101 values.
        return new ParamRange(0.0F, 100.0F, 1.0F);
    }

    @Override
    public ParamRange sizeRange() {
        return new ParamRange(33.5247F, 330.0858F, 5.0F);
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }
}
