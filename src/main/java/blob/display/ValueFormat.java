package blob.display;

/** How a value maps onto a control's position (0..1), and its label. */
public abstract class ValueFormat {
    public String getLabel() {
        return "";
    }

    public abstract float toNormalized(float value);

    public abstract float fromNormalized(float position);
}
