package blob.pickers;

import blob.binding.Value;
import blob.context.UiContext;
import blob.options.Option;
import blob.view.View;

/** Shows the option a value's index picks; picking one sets the value. */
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
}
