/*
 * A widget two units tall that fills its whole bounds as a solid bar when drawn.
 */
package blob.widgets;

import blob.app.Context;
import blob.render.Renderer;

/** A thin line between widgets. */
public class Divider extends Widget {

	public Divider(Context<?> context) {
		super(context);
		prefHeight = 2f;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.fill(x, y, width, height);
	}
}
