package blob.binding;

/** A value read and written through another value: it tells its listeners when that one changes it. */
public abstract class Property<T> extends Value<T> {

	/** Called last by a subclass constructor, once read() works. */
	protected final void follow(Value<?> source) {
		super.set(read(), null);
		source.addListener((v, by) -> super.set(read(), by));
	}

	protected abstract T read();

	@Override
	public abstract void set(T value, Object source);
}
