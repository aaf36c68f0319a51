package blob.view;

import blob.render.Canvas;
import blob.render.Renderer;

/** Something placed on screen: bounds, preferred size, visibility, touch and drawing. */
public class Element {
	public float x, y, width, height;
	public boolean visible = true;
	protected float prefWidth, prefHeight;

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		layout();
	}

	/** Places the parts within the bounds. */
	public void layout() {}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public float prefWidth() {
		return prefWidth;
	}

	public float prefHeight() {
		return prefHeight;
	}

	public void setPreferredWidth(float width) {
		prefWidth = width;
	}

	public boolean contains(float px, float py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	/** True if it takes the touch. */
	public boolean touchDown(float px, float py, int button) {
		return false;
	}

	public void touchDragged(float px, float py) {}

	public void touchUp(float px, float py, int button) {}

	public void draw(Renderer renderer, float alpha) {}

	/** A canvas is a renderer: drawn on as one unless the element draws on the canvas itself. */
	public void draw(Canvas canvas, float alpha) {
		draw((Renderer) canvas, alpha);
	}

	public void dispose() {}
}
