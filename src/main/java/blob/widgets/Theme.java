package blob.widgets;

import blob.app.Context;
import blob.model.ItemContext;

/** The look widgets of a context share. */
public class Theme {
	public final Defaults defaults = new Defaults();

	public Theme(Context<?> context) {}

	public static final class Defaults {
		public final ItemContext<?> itemContext = new ItemContext<>();
	}
}
