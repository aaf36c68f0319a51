package blob.frequency;

// A frequency (Hz) parameter between min and max.
public class RangeParam {
    public final String name;
    public final float min, max;

    public RangeParam(String name, float min, float max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }
}
