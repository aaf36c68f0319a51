/*
 * A strip view that keeps the input flag it was given when built.
 */
package blob.outputstrip;

import blob.context.UiContext;
import blob.strips.StripView;

/** The console's output strip. */
public class OutputStripView extends StripView {
	public final boolean input;

	public OutputStripView(UiContext context, boolean input) {
		super(context);
		this.input = input;
	}
}
