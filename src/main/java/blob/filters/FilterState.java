package blob.filters;

import blob.state.FilterMode;
import blob.state.ProcessorState;

/** A filter processor's state: its info (bypass) and its mode; a strip shows it in a FilterGroup. */
public class FilterState extends ProcessorState {
	public final FilterInfo info;
	public final FilterMode mode;

	public FilterState(String name, FilterInfo info, FilterMode mode) {
		super(name, null, null, null);
		this.info = info;
		this.mode = mode;
	}
}
