package blob.values;

import blob.binding.Value;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A value whose changes are carried out by an action, on an executor (none: at once). */
public class DeferredValue<T> extends Value<T> {
    private final Executor executor;
    private final Consumer<T> action;

    public DeferredValue(T value, Executor executor, Consumer<T> action) {
        super(value);
        this.executor = executor;
        this.action = action;
    }

    @Override
    public void set(T value, Object source) {
        T old = get();
        super.set(value, source);
        if (!Objects.equals(old, value)) repeat();
    }

    // carries out the value held again
    public void repeat() {
        T value = get();
        if (executor == null) action.accept(value);
        else executor.execute(() -> action.accept(value));
    }
}
