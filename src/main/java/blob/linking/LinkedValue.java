package blob.linking;

import blob.binding.Value;

/** A value that shows and sets its own value, or another while a link is on, or a global one while that is on. */
public class LinkedValue<T> extends blob.observable.Value<T> {
    private final Value<T> own;
    private Value<Boolean> link, global;
    private Value<T> linked, globalValue;

    public LinkedValue(Value<T> own) {
        super(own.get());
        this.own = own;
        own.addListener((v, by) -> update(by));
    }

    public LinkedValue<T> linkWhen(Value<Boolean> link, Value<T> linked) {
        this.link = link;
        this.linked = linked;
        return follow(link, linked);
    }

    public LinkedValue<T> useGlobalWhen(Value<Boolean> global, Value<T> globalValue) {
        this.global = global;
        this.globalValue = globalValue;
        return follow(global, globalValue);
    }

    private LinkedValue<T> follow(Value<Boolean> flag, Value<T> value) {
        flag.addListener((v, by) -> update(by));
        if (value != null) value.addListener((v, by) -> update(by));
        update(null);
        return this;
    }

    // the value in force: the global one, else the linked one, else its own
    private Value<T> source() {
        if (globalValue != null && Boolean.TRUE.equals(global.get())) return globalValue;
        if (linked != null && Boolean.TRUE.equals(link.get())) return linked;
        return own;
    }

    private void update(Object by) {
        super.set(source().get(), by);
    }

    @Override
    public void set(T value, Object source) {
        source().set(value, source);
    }
}
