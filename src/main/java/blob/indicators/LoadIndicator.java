package blob.indicators;

import blob.app.Context;
import blob.render.Renderer;
import blob.widgets.Widget;

/** Marks that a signal is loaded into an item. */
public class LoadIndicator extends Widget {
	public int style;

	public LoadIndicator(Context<?> context) {
		super(context);
	}

	public void setStyle(int style) {
		this.style = style;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		if (visible)
			renderer.fill(x, y, width, height);
	}
}
