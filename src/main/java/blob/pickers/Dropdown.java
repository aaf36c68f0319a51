package blob.pickers;

import blob.binding.Value;
import blob.context.UiContext;
import blob.menu.MenuBuilder;
import blob.options.Option;
import blob.tools.ToolMenu;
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

	// the options as a menu; picking one sets the value
	@Override
	public void touchUp(float px, float py, int button) {
		MenuBuilder menu = new MenuBuilder();
		for (int i = 0; i < options.length; i++)
			menu.addItem(i, String.valueOf(options[i].value), null, 0);
		context.showDialog(new ToolMenu(context, menu, this::select));
	}
}
