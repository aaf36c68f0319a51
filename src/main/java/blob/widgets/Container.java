/*
 * Routes touches to child elements. A down goes to the topmost visible child under the point that
 * accepts it, and that child then takes the drag and release wherever they land until the release
 * clears it. The dispatch methods take whole-pixel coordinates and report whether a child was
 * handling the gesture. Visible children draw in list order, so later ones cover earlier ones,
 * matching the reverse-order hit test.
 */
package blob.widgets;

import blob.app.Context;
import blob.render.Renderer;
import blob.sections.Section;
import blob.view.Element;

import java.util.ArrayList;
import java.util.List;

/** A widget of child elements: touches go to the topmost visible child under them. */
public class Container extends Section {
	public final List<Element> children = new ArrayList<>();
	private Element touched;

	public Container(Context<?> context) {
		super(context);
	}

	public void addChild(Element child) {
		children.add(child);
	}

	/** The layout of the children, or null. */
	public Element buildContent() {
		return null;
	}

	@Override
	public void layout() {
		// The base buildContent returns null, so nothing is placed unless it is overridden.
		Element content = buildContent();
		if (content != null)
			content.setBounds(x, y, width, height);
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Element c = children.get(i);
			if (c.visible && c.contains(px, py) && c.touchDown(px, py, button)) {
				touched = c;
				return true;
			}
		}
		return false;
	}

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

	/** Touches in whole pixels (as gesture targets get them), passed to the children. */
	public boolean dispatchTouchDown(int x, int y, int pointer, int button) {
		return touchDown(x, y, button);
	}

	public boolean dispatchTouchDragged(int x, int y, int pointer) {
		touchDragged(x, y);
		return touched != null;
	}

	public boolean dispatchTouchUp(int x, int y, int pointer, int button) {
		// This is read before touchUp clears touched, so the result tells whether the release
		// reached a child.
		boolean taken = touched != null;
		touchUp(x, y, button);
		return taken;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		if (!visible)
			return;
		for (Element c : children)
			if (c.visible)
				c.draw(renderer, alpha);
	}

	@Override
	public void dispose() {
		for (Element c : children)
			c.dispose();
	}
}
