package blob.controls;

import blob.base.ClickListener;
import blob.binding.Property;
import blob.context.UiContext;
import blob.view.View;

/** A button; a tap clicks it, and bound to a flag, a click toggles it. */
public class Button extends View {
	public String text;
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

	@Override
	public boolean touchDown(float px, float py, int button) {
		return true;
	}

	// a tap clicks it
	@Override
	public void touchUp(float px, float py, int button) {
		click();
	}
}
