package blob.sections;

import blob.app.Context;
import blob.widgets.Widget;

/** A part of a strip or panel (Container is one). */
public class Section extends Widget {

	public Section(Context<?> context) {
		super(context);
	}
}
