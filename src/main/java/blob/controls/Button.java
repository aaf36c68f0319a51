package blob.controls;

import blob.base.ClickListener;
import blob.binding.Property;
import blob.context.UiContext;
import blob.view.View;

/** A button; bound to a flag, a click toggles it. */
public class Button extends View {
	public final String text;
	public ClickListener onClick;
	private Property<Boolean> selected;

	public Button(UiContext context, String text) {
		super(context);
		this.text = text;
	}

	public void bindSelected(Property<Boolean> selected) {
		this.selected = selected;
	}

	public void click() {
		if (selected != null)
			selected.set(!Boolean.TRUE.equals(selected.get()), this);
		if (onClick != null)
			onClick.onClick(this);
	}
}
