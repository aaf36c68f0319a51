/*
 * Mirrors an integer binding as a flag: the listener keeps it true exactly while the binding holds
 * index, and set writes back.
 */
package blob.selection;

import blob.binding.Binding;
import blob.binding.ChangeListener;
import blob.binding.Value;

/** Whether a binding holds an index: setting it on writes the index, off writes the off value. */
public class SelectionBinding extends Value<Boolean> {
	private final Binding<Integer> binding;
	private final int index, off;
	/**
	 * Uses super.set, since this class's set would write back to the binding.
	 */
	private final ChangeListener<Integer> follow = (v, source) -> super.set(selects(v), source);

	public SelectionBinding(Binding<Integer> binding, int index) {
		this(binding, index, index);
	}

	public SelectionBinding(Binding<Integer> binding, int index, int off) {
		super(false);
		this.binding = binding;
		this.index = index;
		this.off = off;
		super.set(selects(binding.get()), null);
		binding.addListener(follow);
	}

	private boolean selects(Integer value) {
		return value != null && value == index;
	}

	@Override
	public void set(Boolean on, Object source) {
		binding.set(on ? index : off, source);
	}

	/**
	 * Drops the listener; until then the binding keeps updating this flag.
	 */
	public void dispose() {
		binding.removeListener(follow);
	}
}
