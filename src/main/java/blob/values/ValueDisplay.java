package blob.values;

import blob.app.Context;
import blob.binding.Binding;
import blob.render.Renderer;
import blob.widgets.Widget;

/** Shows the value of a source, if it has one. */
public class ValueDisplay extends Widget {
	private Binding<?> source;

	public ValueDisplay(Context<?> context) {
		super(context);
	}

	public void setSource(Binding<?> source) {
		this.source = source;
	}

	/** True if it has a value to show. */
	public boolean isApplicable() {
		return source != null;
	}

	public String getText() {
		return source == null ? "" : String.valueOf(source.getValue());
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.text(getText(), x, y);
	}
}
