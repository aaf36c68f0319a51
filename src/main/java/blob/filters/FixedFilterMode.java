package blob.filters;

import blob.state.FilterMode;

/** A filter response that cannot be shaped (no graph to edit). */
public class FixedFilterMode extends FilterMode {

	public FixedFilterMode(String name) {
		super(name);
	}
}
