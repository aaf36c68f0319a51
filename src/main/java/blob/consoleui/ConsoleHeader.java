/*
 * A HeaderView subclass that only passes its context to the superclass.
 */
package blob.consoleui;

import blob.context.UiContext;
import blob.header.HeaderView;

/** The console's header. */
public class ConsoleHeader extends HeaderView {

	public ConsoleHeader(UiContext context) {
		super(context);
	}
}
