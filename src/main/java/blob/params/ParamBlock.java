package blob.params;

import blob.codec.Codec;
import blob.data.DataNode;
import blob.display.ValueFormat;
import blob.formats.ChoiceFormat;
import blob.routing.Router;
import blob.scales.LinearFormat;

import java.util.function.Function;

/** One of a device's values at its mixer address, a 16-bit word; a module sees it through a typed Param. */
public class ParamBlock extends DataNode<Integer> {
    private static final float FULL = 0xFFFF;

    public ParamBlock(Router graph, String address, int value) {
        super(graph, address, value, Codec.SHORT);
    }

    public Param<Float> param(ValueFormat format) {
        return param(format.getLabel(), format);
    }

    public Param<Float> percentParam(String label) {
        return param(label, new LinearFormat(0, 100, 1, "%", 0));
    }

    public Param<Float> toneParam(String label) {
        return param(label, new LinearFormat(-15, 15, 0.5f, " dB", 1));
    }

    // stepCount: step is a number of steps over the range; origin only says where a control draws from
    public Param<Float> number(String label, float min, float max, float step, boolean stepCount, String unit, int decimals, float origin) {
        return param(label, new LinearFormat(min, max, stepCount ? (max - min) / step : step, unit, decimals));
    }

    public Param<Boolean> toggle(String label) {
        return new Param<>(label, word -> word != 0, on -> on ? 1 : 0);
    }

    public Param<Integer> choice(ChoiceFormat format) {
        return new Param<>(format.name, word -> word, value -> value);
    }

    private Param<Float> param(String label, ValueFormat format) {
        return new Param<>(label, word -> format.fromNormalized(word / FULL), v -> Math.round(format.toNormalized(v) * FULL));
    }

    /** The block's word as a value of a module; setting it sets the word. */
    public final class Param<T> extends blob.observable.Value<T> {
        public final String label;
        private final Function<Integer, T> read;
        private final Function<T, Integer> write;

        Param(String label, Function<Integer, T> read, Function<T, Integer> write) {
            super(read.apply(ParamBlock.this.get()));
            this.label = label;
            this.read = read;
            this.write = write;
            ParamBlock.this.addListener((word, by) -> super.set(read.apply((Integer) word), by));
        }

        @Override
        public void set(T value, Object source) {
            ParamBlock.this.set(write.apply(value), source);
        }
    }
}
