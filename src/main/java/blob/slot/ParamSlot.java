package blob.slot;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.control.range.ParamRange;
import blob.frequency.RangeParam;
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
