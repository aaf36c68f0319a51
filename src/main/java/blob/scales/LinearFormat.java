/*
 * Maps values to positions between 0 and 1 and back over a ParamRange: toNormalized takes the
 * value's share of the span, while fromNormalized scales the position back and snaps it through
 * the range.
 */
package blob.scales;

import blob.control.range.ParamRange;
import blob.display.ValueFormat;

/** A value on a straight scale from min to max, on whole steps. */
public class LinearFormat extends ValueFormat {
    public final ParamRange range;
    public final String unit;
    public final int decimals;

    public LinearFormat(float min, float max, float step, String unit, int decimals) {
        this.range = new ParamRange(min, max, step);
        this.unit = unit;
        this.decimals = decimals;
    }

    protected final float normalize(float value) {
        // With min -10 and max 10, a value of 0 gives 0.5.
        return (value - range.min) / (range.max - range.min);
    }

    protected final float denormalize(float position) {
        // Position 0.5 over -10 to 10 gives 0 before the range snaps it to a step.
        return range.snap(range.min + position * (range.max - range.min));
    }

    @Override
    public float toNormalized(float value) {
        return normalize(value);
    }

    @Override
    public float fromNormalized(float position) {
        return denormalize(position);
    }
}
