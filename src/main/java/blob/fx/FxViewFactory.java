package blob.fx;

import blob.context.UiContext;

/** Makes the view of an FX type, by its name and slot. */
public abstract class FxViewFactory<T> {
	public final String name;
	public final byte slot;

	protected FxViewFactory(String name, byte slot) {
		this.name = name;
		this.slot = slot;
	}

	protected FxViewFactory(String name) {
		this(name, (byte) 0);
	}

	public abstract T create(UiContext context);
}
