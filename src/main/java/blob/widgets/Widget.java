package blob.widgets;

import blob.app.Context;
import blob.geom.Rect;
import blob.render.Canvas;
import blob.ui.Metrics;
import blob.view.Element;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** An element of a window's context. */
public class Widget extends Element {
	public final Context<?> context;
	/** The pixels shapes are drawn with (none without a renderer). */
	protected TextureRegion region;

	public Widget(Context<?> context) {
		this.context = context;
		prefWidth = Metrics.unitWidth;
		prefHeight = Metrics.unitHeight;
	}

	@Override
	public void layout() {
		resize();
	}

	/** Places the parts after the bounds changed. */
	public void resize() {}

	/** Shows what it shows again, as it is now. */
	public void refresh() {}

	/** A line of a thickness from a point: along x for axis 0, else along y. */
	protected void drawGrid(Canvas canvas, float x, float y, float length, int axis, float thickness) {
		if (axis == 0)
			canvas.drawRegion(region, x, y, length, thickness);
		else
			canvas.drawRegion(region, x, y, thickness, length);
	}

	public Rect getBounds() {
		return new Rect(x, y, width, height);
	}
}
