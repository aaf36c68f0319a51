package blob.control.range;

public class ParamRange {
    public final float min, max, step;

    public ParamRange(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    // the nearest value in range on a whole step from min (step 0: any value)
    public float snap(float value) {
        float v = Math.max(min, Math.min(max, value));
        return step > 0 ? Math.min(max, min + Math.round((v - min) / step) * step) : v;
    }
}
