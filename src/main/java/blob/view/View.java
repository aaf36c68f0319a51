package blob.view;

import blob.ui.Metrics;
import blob.context.UiContext;
import blob.geometry.LayoutNode;

import java.util.ArrayList;
import java.util.List;

/** A thing on screen: an element with a preferred size and child views, which take the taps on them. Nothing is drawn here. */
public abstract class View extends Element implements LayoutNode {
	public final UiContext context;
	public final List<View> children = new ArrayList<>();
	private Element touched;

	protected View(UiContext context) {
		this.context = context;
		prefWidth = Metrics.unitSize;
		prefHeight = Metrics.unitSize / 2;
	}

	public void add(View child) {
		children.add(child);
	}

	@Override
	public void layout() {
		layoutChildren();
	}

	public void layoutChildren() {}

	public void setWidth(float width) {
		prefWidth = width;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	/** Places views left to right at their preferred sizes, in rows within the width from (x, y); gives the y below them. */
	public static float flow(List<? extends Element> views, float x, float y, float width) {
		float cx = x, cy = y, rowHeight = 0;
		for (Element v : views) {
			if (cx > x && cx + v.prefWidth() > x + width) {
				cx = x;
				cy += rowHeight + Metrics.spacing;
				rowHeight = 0;
			}
			v.setBounds(cx, cy, v.prefWidth(), v.prefHeight());
			cx += v.prefWidth() + Metrics.spacing;
			rowHeight = Math.max(rowHeight, v.prefHeight());
		}
		return cy + rowHeight;
	}

	public Size getMeasuredSize() {
		return new Size(prefWidth(), prefHeight());
	}

	// a tap goes to the topmost visible child under it
	@Override
	public boolean touchDown(float px, float py, int button) {
		return touchDown(children, px, py, button);
	}

	/** Gives a tap to the topmost visible one of the elements under it, which then takes its release. */
	protected boolean touchDown(List<? extends Element> elements, float px, float py, int button) {
		for (int i = elements.size() - 1; i >= 0; i--) {
			Element c = elements.get(i);
			if (c.isVisible() && c.contains(px, py) && c.touchDown(px, py, button)) {
				touched = c;
				return true;
			}
		}
		return false;
	}

	// the child that took the down takes the drag and the release, wherever they are
	@Override
	public void touchDragged(float px, float py) {
		if (touched != null)
			touched.touchDragged(px, py);
	}

	@Override
	public void touchUp(float px, float py, int button) {
		if (touched != null)
			touched.touchUp(px, py, button);
		touched = null;
	}

	public static final class Size {
		public final float width, height;

		public Size(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
