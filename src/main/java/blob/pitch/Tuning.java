package blob.pitch;

/** The reference tunings (A4 in Hz) and their offsets from A440 in cents. */
public final class Tuning {
    private static final float[] A4 = {440f};

    public static float offset(int tuning) {
        return (float) (1200 * Math.log(A4[tuning] / 440f) / Math.log(2));
    }

    private Tuning() {}
}
