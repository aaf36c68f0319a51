package blob.values;

import blob.binding.Property;
import blob.binding.Value;

/** An on/off value as a number (0 or 1), like a module's other values. */
public class BooleanAdapter extends Property<Float> {
    private final Value<Boolean> flag;

    public BooleanAdapter(Value<Boolean> flag) {
        this.flag = flag;
        follow(flag);
    }

    @Override
    protected Float read() {
        return Boolean.TRUE.equals(flag.get()) ? 1f : 0f;
    }

    @Override
    public void set(Float value, Object source) {
        flag.set(value != null && value >= 0.5f, source);
    }
}
