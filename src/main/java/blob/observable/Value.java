package blob.observable;

/** The program's value (blob.binding.Value) under the name the effect chain uses. */
public class Value<T> extends blob.binding.Value<T> {
    public Value() {
    }

    public Value(T value) {
        super(value);
    }
}
