package blob.buttons;

import blob.app.Context;
import blob.labels.Label;

import java.util.function.IntConsumer;

/** A button: a tap calls the click handler with its index. */
public class ActionButton extends Label {
	public final int index;
	public IntConsumer clickHandler;

	public ActionButton(Context<?> context, String text, int index) {
		super(context, text);
		this.index = index;
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		if (clickHandler == null)
			return false;
		clickHandler.accept(index);
		return true;
	}
}
