package blob.gestures;

import blob.binding.Value;
import blob.ui.GestureTarget;
import blob.view.Element;

/** Turns a pan over a view into changes of a value (if any): a view's height of pan is 1; cancel restores it. */
public class DragTracker {
	private final GestureTarget target;
	private final Element view;
	private final Value<Float> value;
	private float start, moved;

	public DragTracker(GestureTarget target, Element view, Value<Float> value) {
		this.target = target;
		this.view = view;
		this.value = value;
	}

	public void begin() {
		moved = 0;
		if (value != null)
			start = value.get();
	}

	public void update(float delta, float elapsed) {
		moved += delta;
		if (value != null && view.height > 0)
			value.set(start + moved / view.height, target);
	}

	public void end() {
		moved = 0;
	}

	public void cancel() {
		if (value != null)
			value.set(start, target);
		moved = 0;
	}
}
