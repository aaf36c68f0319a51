package blob.slot;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.control.range.ParamRange;
import blob.frequency.RangeParam;
import blob.params.ParamBlock;
import blob.scale.Scales;

// One slot of an FX unit's parameter bank: the unit's raw value and the parameter it stands for.
public class ParamSlot {
    public Scales scale = Scales.LINEAR;
    public String name, unit = "";
    public ParamRange range;
    public boolean stepCount; // step is a number of steps over the scale, not a value step
    public int decimals, format;
    public float origin; // position (0..1) the value is drawn from
    public EnumParam choice;
    public float raw; // from the bank: position 0..1, or a choice's value
    public ParamBlock word; // in an FX unit's bank: the unit's 16-bit value at the mixer

    // in a unit's bank the slot follows the unit's value
    public void bind(ParamBlock word) {
        this.word = word;
        word.addListener((w, by) -> raw = choice != null ? (Integer) w : (Integer) w / (float) 0xFFFF);
    }

    // sets the position (a choice: its value); in a unit's bank it goes to the mixer
    public void set(float raw) {
        this.raw = raw;
        if (word != null) word.set(choice != null ? Math.round(raw) : Math.round(raw * 0xFFFF), this);
    }

    public ParamSlot floatParam(String name, float min, float max, float step, boolean stepCount, String unit, int decimals, float origin) {
        return floatParam(name, min, max, step, stepCount, unit, decimals, origin, 0);
    }

    public ParamSlot floatParam(String name, float min, float max, float step, boolean stepCount, String unit, int decimals, float origin, int format) {
        this.name = name;
        this.range = new ParamRange(min, max, step);
        this.stepCount = stepCount;
        this.unit = unit;
        this.decimals = decimals;
        this.origin = origin;
        this.format = format;
        return this;
    }

    public ParamSlot rangeParam(RangeParam param) {
        return floatParam(param.name, param.min, param.max, 0.0F, false, " Hz", 0, 0.0F);
    }

    public ParamSlot enumParam(EnumParam param) {
        this.name = param.name;
        this.choice = param;
        if (word != null) raw = word.get();
        return this;
    }

    public float get() {
        if (stepCount) return scale.toValue(Math.round(raw * range.step) / range.step, range.min, range.max);
        return range.snap(scale.toValue(raw, range.min, range.max));
    }

    public EnumOption option() {
        return choice.forValue(Math.round(raw));
    }
}
