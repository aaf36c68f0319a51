/*
 * Checks the effect factory of a connected engine. Each numbered type builds an Effect whose named
 * entries are ParamSlots taken from one shared EffectParams bank of 268 slots. The param helper
 * looks up an entry, asserts it is the very slot object at a given bank index, and compares its
 * name, range, unit and scale. The later tests cover what those slots rely on: Scales mapping a
 * 0..1 position onto a range, ParamRange snapping, ParamSlot turning its raw position into a
 * value, and EnumParam lookup by device value.
 */
package blob.effect;

import static org.junit.jupiter.api.Assertions.*;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.control.range.ParamRange;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class EffectFactoryTest {
    // the program's own factory: the FX rack of a connected dLive engine
    private final EffectFactory<?> factory = connected().effects;
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh bank. Every
     * effect built in that test draws its slots from this one array, which is what the identity
     * checks compare against.
     */
    private final EffectParams bank = new EffectParams(268);

    /**
     * Takes the driver's first model, creates its engine and connects it through a Session whose
     * Transport drops every message, so no device is needed.
     */
    static blob.mixer.MixerEngine connected() {
        blob.mixer.MixerEngine engine = (blob.mixer.MixerEngine) new blob.dlive.DLiveDriver().createModels(0)[0].createEngine();
        engine.connect(new blob.session.Session(new blob.transport.Transport() {
            public void send(blob.message.Message message) {}
        }), new blob.connection.ConnectionInfo(false, null));
        return engine;
    }

    /**
     * Returns the checked slot so callers can assert further fields such as format or stepCount;
     * the 1e-4 tolerance absorbs float rounding in bounds like 33.5247..536.5826.
     */
    private ParamSlot param(Effect fx, String key, int slot, String name, float min, float max, float step, String unit, Scales scale) {
        ParamSlot p = fx.entries.get(key);
        assertSame(bank.slots[slot], p, key);
        assertEquals(name, p.name);
        assertEquals(min, p.range.min, 1e-4);
        assertEquals(max, p.range.max, 1e-4);
        assertEquals(step, p.range.step, 1e-4);
        assertEquals(unit, p.unit);
        assertSame(scale, p.scale);
        return p;
    }

    @Test
    void eachTypeBuildsItsParamsOnItsOwnSlots() {
        List<String> names = List.of("Large Hall", "Drum Hall", "Vocal Hall", "Large Plate", "Drum Plate", "Vocal Plate",
                "Chamber", "Ambience", "Gated", "Mono Delay", "Two Delay", "Mod Delay", "Tape Delay", "Chorus", "Flanger",
                "Tremolo", "Vibrato", "Detune");
        Set<ParamSlot> used = new HashSet<>();
        // The type number is the index into names, and the number just past the list must throw
        // IndexOutOfBoundsException, so the list has to cover every type the factory knows.
        for (int type = 0; type < names.size(); type++) {
            Effect fx = factory.createEffect(type, bank);
            assertEquals(names.get(type), fx.getName());
            assertFalse(fx.entries.isEmpty());
            for (ParamSlot p : fx.entries.values()) {
                // One set spans all types, so add returns false as soon as any two entries, in the
                // same effect or in different ones, hand out the same bank slot.
                assertTrue(used.add(p), fx.getName() + " shares slot of " + p.name);
                // Every slot must be either a numeric range or a choice.
                assertTrue(p.range != null || p.choice != null);
            }
        }
        assertThrows(IndexOutOfBoundsException.class, () -> factory.createEffect(names.size(), bank));
    }

    @Test
    void roomReverbsTakeTheirClassRanges() {
        Effect hall = factory.createEffect(0, bank);
        // Comparing a copy of keySet also checks the order, so entries must keep their insertion
        // order.
        assertEquals(List.of("pDly", "size", "room"), List.copyOf(hall.entries.keySet()));
        assertEquals("Reverb", hall.getCategory());
        // Each type owns a fixed block of the bank: Large Hall at slots 13 to 15, Vocal Plate at
        // 91 to 93, and Chamber at 104 and 106.
        param(hall, "pDly", 13, "Pre Dly", 0, 200, 1, " ms", Scales.LINEAR);
        param(hall, "size", 14, "Decay", 33.5247F, 536.5826F, 5, " ms", Scales.LINEAR);
        param(hall, "room", 15, "Size", 16, 36, 2, "m", Scales.LINEAR);

        Effect vocalPlate = factory.createEffect(5, bank);
        param(vocalPlate, "pDly", 91, "Pre Dly", 0, 200, 1, " ms", Scales.LINEAR);
        param(vocalPlate, "size", 92, "Decay", 33.5247F, 330.0858F, 5, " ms", Scales.LINEAR);
        param(vocalPlate, "room", 93, "Size", 8, 20, 2, "m", Scales.LINEAR);

        Effect chamber = factory.createEffect(6, bank);
        param(chamber, "pDly", 104, "Pre Dly", 0, 100, 1, " ms", Scales.LINEAR);
        param(chamber, "room", 106, "Size", 4, 20, 1, "m", Scales.LINEAR);
    }

    @Test
    void delaysModulationAndPitchBuildFromTheirOffsets() {
        Effect tape = factory.createEffect(12, bank);
        assertEquals(List.of("t", "tR", "fbk", "pan", "smear"), List.copyOf(tape.entries.keySet()));
        assertEquals("Delay", tape.getCategory());
        assertEquals(3, param(tape, "t", 194, "Time", 0, 2500, 10, " ms", Scales.LINEAR).format);
        param(tape, "tR", 195, "Time factor", 0.25F, 2, 0.05F, "", Scales.LOG);
        param(tape, "smear", 198, "Smear", 0, 99, 1, "", Scales.LINEAR);

        Effect chorus = factory.createEffect(13, bank);
        assertEquals("Modulation", chorus.getCategory());
        // With stepCount true, the step of 50 counts positions rather than value increments;
        // rangesSnapToStepsAndStayInside traces this.
        assertTrue(param(chorus, "speed", 206, "Speed", 0.05F, 16, 50, " Hz", Scales.LOG).stepCount);
        // A step of 0 means no snapping; the snap test shows 1234.5 passing through unchanged on
        // such a range.
        param(chorus, "lc", 211, "Lo-Cut", 20, 20000, 0, " Hz", Scales.LOG);
        ParamSlot wave = chorus.entries.get("waveform");
        assertSame(bank.slots[209], wave);
        // The entry and bank.slots[209] are the same object, so writing raw 2 into the bank
        // changes what the entry's option() returns.
        bank.slots[209].raw = 2;
        assertEquals("Step Tri", wave.option().name);

        Effect vibrato = factory.createEffect(16, bank);
        param(vibrato, "phase", 242, "Phase", 0, 180, 1, "Deg", Scales.LINEAR);

        Effect detune = factory.createEffect(17, bank);
        assertEquals("Pitch", detune.getCategory());
        param(detune, "pitch", 254, "Pitch", -100, 100, 1, "", Scales.LINEAR);
    }

    @Test
    void scalesMapPositionsOntoRanges() {
        // LINEAR at 0.5 gives the midpoint, -99 + 0.5 * 198 = 0. LOG at 0.5 gives the geometric
        // mean, sqrt(20 * 20000) ≈ 632.456.
        assertEquals(0, Scales.LINEAR.toValue(0.5F, -99, 99), 1e-4);
        assertEquals(632.456, Scales.LOG.toValue(0.5F, 20, 20000), 1e-2);
        assertEquals(20000, Scales.LOG.toValue(1, 20, 20000), 1e-1);
        // a log range from 0 (Flanger's pre delay) still spans 0..20 and rises
        assertEquals(0, Scales.LOG.toValue(0, 0, 20), 1e-4);
        assertEquals(20, Scales.LOG.toValue(1, 0, 20), 1e-4);
        // The midpoint must be above 0 but below the linear midpoint of 10, so the curve keeps its
        // logarithmic bend even though the range starts at 0.
        float mid = Scales.LOG.toValue(0.5F, 0, 20);
        assertTrue(mid > 0 && mid < 10, "log mid " + mid);
    }

    @Test
    void rangesSnapToStepsAndStayInside() {
        ParamRange r = new ParamRange(16, 36, 2);
        // Snapping counts steps from min: 21.2 is 2.6 steps above 16, which rounds to 3 steps,
        // giving 22. Values outside the range are clamped to 36 and 16.
        assertEquals(22, r.snap(21.2F), 1e-4);
        assertEquals(36, r.snap(40), 1e-4);
        assertEquals(16, r.snap(-3), 1e-4);
        // The max 261.2277 is not on the grid 22.8602 + n * 5, yet 261 snaps to the max rather
        // than to the grid point 257.8602 below it.
        assertEquals(261.2277F, new ParamRange(22.8602F, 261.2277F, 5).snap(261), 1e-4);
        assertEquals(1234.5F, new ParamRange(20, 20000, 0).snap(1234.5F), 1e-3);

        ParamSlot time = new ParamSlot().floatParam("Time", 0, 2500, 10, false, " ms", 0, 0.5F);
        time.raw = 0.5013F;
        // Raw 0.5013 on 0..2500 maps to 1253.25, and the step of 10 snaps that to 1250, so get()
        // maps the position first and snaps the value after.
        assertEquals(1250, time.get(), 1e-3);
        // a step count quantizes the position, not the value
        ParamSlot speed = new ParamSlot().floatParam("Speed", 0.05F, 16, 50, true, " Hz", 2, 0);
        speed.scale = Scales.LOG;
        speed.raw = 0.505F;
        // Raw 0.505 is rounded to a multiple of 1/50, here 0.5. LOG then gives exactly the
        // geometric mean sqrt(0.05 * 16) ≈ 0.894.
        assertEquals(Math.sqrt(0.05 * 16), speed.get(), 1e-4);
    }

    @Test
    void enumOptionsAreFoundByDeviceValue() {
        // The options are not in value order, and forValue matches each option's third argument: 1
        // gives Ducker, 3 gives Compressor, and 4, which no option has, gives null.
        EnumParam model = new EnumParam("Model", new EnumOption[]{new EnumOption("Gate", 12, 0),
                new EnumOption("Expander", 19, 2), new EnumOption("Compressor", 20, 3), new EnumOption("Ducker", 7, 1)});
        assertEquals("Ducker", model.forValue(1).name);
        assertEquals("Compressor", model.forValue(3).name);
        assertNull(model.forValue(4));
    }
}
