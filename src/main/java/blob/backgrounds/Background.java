/*
 * A widget that fills its whole bounds with one colour.
 */
package blob.backgrounds;

import blob.app.Context;
import blob.render.Renderer;
import blob.widgets.Widget;

/** A filled area behind other widgets. */
public class Background extends Widget {
	/**
	 * A packed colour int, passed unchanged to renderer.setColor before each fill.
	 */
	public int color = 0xff202020;

	public Background(Context<?> context) {
		super(context);
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.setColor(color);
		renderer.fill(x, y, width, height);
	}
}
