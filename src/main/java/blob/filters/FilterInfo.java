/*
 * A processor's info holding only the binding of its bypass flag.
 */
package blob.filters;

import blob.binding.Binding;
import blob.state.ProcessorInfo;

/** A filter: its bypass flag. */
public class FilterInfo extends ProcessorInfo {
	public final Binding<Boolean> bypass;

	public FilterInfo(Binding<Boolean> bypass) {
		this.bypass = bypass;
	}
}
