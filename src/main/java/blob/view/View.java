package blob.view;

import blob.ui.Metrics;
import blob.context.UiContext;
import blob.geometry.LayoutNode;

import java.util.ArrayList;
import java.util.List;

/** A thing on screen: bounds, a preferred size, child views. Nothing is drawn here. */
public abstract class View implements LayoutNode {
	public final UiContext context;
	public final List<View> children = new ArrayList<>();
	public float x, y, width, height;
	protected float prefWidth = Metrics.unitSize, prefHeight = Metrics.unitSize / 2;
	private boolean visible = true;

	protected View(UiContext context) {
		this.context = context;
	}

	public void add(View child) {
		children.add(child);
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		layoutChildren();
	}

	public void layoutChildren() {}

	public void setWidth(float width) {
		prefWidth = width;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public float prefWidth() {
		return prefWidth;
	}

	@Override
	public float prefHeight() {
		return prefHeight;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	public Size getMeasuredSize() {
		return new Size(prefWidth(), prefHeight());
	}

	public static final class Size {
		public final float width, height;

		public Size(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
