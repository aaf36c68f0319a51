package blob.headers;

import blob.app.Context;
import blob.labels.Label;

/** The title of a group. */
public class HeaderLabel extends Label {

	public HeaderLabel(Context<?> context, String text) {
		super(context, text);
	}
}
