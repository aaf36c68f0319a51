package blob.pickers;

import blob.binding.Value;
import blob.context.UiContext;
import blob.controls.Button;
import blob.options.Option;
import blob.view.View;

/** Shows the option a value's index picks; a tap lists the options, and picking one sets the value. */
public class Dropdown extends View {
	public final String label;
	public Option<?> selected;
	private Value<Integer> value;
	private Option<?>[] options;

	public Dropdown(UiContext context, String label) {
		super(context);
		this.label = label;
	}

	public void bind(Value<Integer> value, Option<?>[] options) {
		this.value = value;
		this.options = options;
		value.addListener((v, by) -> show());
		show();
	}

	private void show() {
		Integer i = value.get();
		selected = i != null && i >= 0 && i < options.length ? options[i] : null;
	}

	public void select(int index) {
		value.set(index, this);
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		return options != null;
	}

	@Override
	public void touchUp(float px, float py, int button) {
		context.showDialog(new Choices(context, this));
	}

	/** The options of a dropdown as buttons, shown as the window's dialog; a tap on one picks it and closes the list. */
	public static final class Choices extends View {
		public Choices(UiContext context, Dropdown dropdown) {
			super(context);
			for (int i = 0; i < dropdown.options.length; i++) {
				int index = i;
				Button choice = new Button(context, String.valueOf(dropdown.options[i].value));
				choice.onClick = v -> {
					context.showDialog(null);
					dropdown.select(index);
				};
				add(choice);
			}
		}

		@Override
		public void layoutChildren() {
			flow(children, x, y, width);
		}
	}
}
