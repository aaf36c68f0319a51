/*
 * Displays the option the bound index points at and, on any touch, passes that index to onAction,
 * which does nothing unless overridden.
 */
package blob.selectors;

import blob.app.Context;
import blob.binding.Binding;
import blob.options.Option;
import blob.render.Renderer;
import blob.widgets.Widget;

/** Shows the option a binding selects; a tap calls onAction with its index. */
public class OptionSelector extends Widget {
	public final String name;
	private Binding<Integer> binding;
	private Option<?>[] options = {};

	public OptionSelector(Context<?> context, String name) {
		super(context);
		this.name = name;
	}

	public void setOptions(Binding<Integer> binding, Option<?>[] options) {
		this.binding = binding;
		this.options = options;
	}

	public String getText() {
		int i = binding == null ? -1 : binding.get();
		// An unbound selector or an index outside options shows empty text; with three options,
		// index 3 shows nothing.
		return i >= 0 && i < options.length ? String.valueOf(options[i].value) : "";
	}

	public void onAction(int index) {}

	@Override
	public boolean touchDown(float px, float py, int button) {
		// Passes -1 when no binding is set.
		onAction(binding == null ? -1 : binding.get());
		return true;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.text(getText(), x, y);
	}
}
