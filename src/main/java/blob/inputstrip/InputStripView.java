/*
 * A strip view with an input flag that is fixed at construction.
 */
package blob.inputstrip;

import blob.context.UiContext;
import blob.strips.StripView;

/** The console's input strip. */
public class InputStripView extends StripView {
	public final boolean input;

	public InputStripView(UiContext context, boolean input) {
		super(context);
		this.input = input;
	}
}
