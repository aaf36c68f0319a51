/*
 * String keys for values modules share, with dynamics-only keys nested apart; ENABLED has the same
 * text as the gate's on property.
 */
package blob.keys;

/** Keys of the values modules share. */
public final class ParamKeys {
    public static final String MODE = "mode", LEVEL = "level", ENABLED = "on", OUTPUT_GAIN = "outGain";

    public static final class Dynamics {
        public static final String PRE_GAIN = "preGain", ATTACK = "attack", SUSTAIN = "sustain";

        private Dynamics() {}
    }

    private ParamKeys() {}
}
