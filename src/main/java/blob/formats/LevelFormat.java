/*
 * A linear format with a fixed dB unit suffix and a caller-given label that getLabel returns.
 */
package blob.formats;

import blob.scales.LinearFormat;

/** A level in dB. */
public class LevelFormat extends LinearFormat {
    private final String label;

    public LevelFormat(String label, float min, float max, float step, int decimals) {
        super(min, max, step, " dB", decimals);
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
