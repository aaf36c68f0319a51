package blob.formats;

import blob.display.ValueFormat;

/** A frequency (Hz) on a log scale from min to max. */
public class FrequencyFormat extends ValueFormat {
    private final float min, max;

    public FrequencyFormat(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public float toNormalized(float value) {
        return (float) (Math.log(value / min) / Math.log(max / min));
    }

    @Override
    public float fromNormalized(float position) {
        return (float) (min * Math.pow(max / min, position));
    }
}
