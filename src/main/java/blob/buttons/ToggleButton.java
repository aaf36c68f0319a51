package blob.buttons;

import blob.app.Context;
import blob.toggle.Toggle;

/** A toggle shown as a button. */
public class ToggleButton extends Toggle {

	public ToggleButton(Context<?> context, String text) {
		super(context, text);
	}
}
