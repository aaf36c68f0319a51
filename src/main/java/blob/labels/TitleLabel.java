/*
 * A view holding a title text that is fixed at construction.
 */
package blob.labels;

import blob.context.UiContext;
import blob.view.View;

/** A title text. */
public class TitleLabel extends View {
	public final String text;

	public TitleLabel(UiContext context, String text) {
		super(context);
		this.text = text;
	}
}
