/*
 * Defines a two-band transient controller with a Link toggle. Each TransientBand reads six
 * consecutive blocks: low from block 0 and high from block 6. When Link is on, each high-band
 * parameter is replaced by a linked value that follows the low band's value for the same key. Both
 * bands go into one group keyed "ch", and the link toggle is registered last.
 */
package blob.fxmodules;

import blob.fxchain.EffectDevice;
import blob.groups.GroupParam;

import java.util.ArrayList;

public final class TransientController extends blob.modules.ParamModule<EffectDevice> {
    /**
     * Null until defineParams runs.
     */
    public blob.observable.Value<Boolean> linkParam;

    public final TransientBand lowBand = new TransientBand();
    public final TransientBand highBand = new TransientBand();

    public TransientController(EffectDevice device) {
        super(device);
    }

    @Override
    public final void defineParams() {
        // Block 12 comes right after the high band's blocks 6 to 11.
        linkParam = device.blocks[12].toggle("Link");

        final blob.groups.ParamGroup bandGroup = new blob.groups.BasicGroup();
        bandGroup.info().key = "ch";

        lowBand.addBandParams(device, 0);
        highBand.addBandParams(device, 6);

        // Loops over a copy because linkBands re-adds each key to highBand during the loop.
        for (final GroupParam param : new ArrayList<>(highBand.params())) {
            linkBands(param.getKey(), lowBand, highBand, linkParam);
        }

        bandGroup.addGroup(lowBand, false);
        bandGroup.addGroup(highBand, false);
        addGroup(bandGroup, false);

        add("link", linkParam);
    }

    private void linkBands(String id, TransientBand lowBand, TransientBand highBand,
                           blob.observable.Value<Boolean> link) {
        // The wrapped value is read from the highBand field, which is the same object defineParams
        // passes in.
        final blob.linking.LinkedValue linked = new blob.linking.LinkedValue(this.highBand.get(id));
        // Adding under the same key replaces the plain value with the linked one.
        highBand.add(id, linked.linkWhen(link, lowBand.get(id)));
    }

    @Override
    public final String getName() {
        return "Transient Controller";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }

    public static final class TransientBand extends blob.groups.ParamGroup {

        /**
         * offset is the band's first block; the band uses blocks offset to offset+5 for pre gain,
         * attack, sustain, post gain, transient mode and on.
         */
        public final void addBandParams(EffectDevice device, int offset) {
            final blob.observable.Value<Float> gain = device.blocks[offset].number("Pre gain", -15f, 15f, 0.5f, false, " dB", 1, 0.5f);
            add(blob.keys.ParamKeys.Dynamics.PRE_GAIN, gain);

            final blob.observable.Value<Float> attack = device.blocks[offset + 1].number("Attack", -15f, 15f, 0.5f, false, "", 1, 0.5f);
            add(blob.keys.ParamKeys.Dynamics.ATTACK, attack);

            // Sustain has a wider range, -24 to 24, than the ±15 used by the other three.
            final blob.observable.Value<Float> sustain = device.blocks[offset + 2].number("Sustain", -24f, 24f, 0.5f, false, "", 1, 0.5f);
            add(blob.keys.ParamKeys.Dynamics.SUSTAIN, sustain);

            final blob.observable.Value<Float> postGain = device.blocks[offset + 3].number("Post gain", -15f, 15f, 0.5f, false, " dB", 1, 0.5f);
            add(blob.keys.ParamKeys.OUTPUT_GAIN, postGain);

            add("trnsMd", device.blocks[offset + 4].toggle("Transient"));
            final blob.observable.Value<Boolean> on = device.blocks[offset + 5].toggle("On");
            add(blob.keys.ParamKeys.ENABLED, on);
        }
    }
}
