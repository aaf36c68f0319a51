package blob.time;

import blob.scales.LinearFormat;

/** A delay time in ms up to a maximum, on steps of one sample. */
public class DelayTimeFormat extends LinearFormat {
    public DelayTimeFormat(float maxMs, float sampleRate) {
        super(0, maxMs, 1000 / sampleRate, " ms", 1);
    }
}
