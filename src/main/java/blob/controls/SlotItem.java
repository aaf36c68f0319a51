/*
 * A fixed-size, tappable element that subclasses bind to a slot's options and a project. touchDown
 * returns true for every touch, and touchUp calls onClick with the button, which does nothing
 * unless a subclass overrides it. Drawing writes only the caption in white, and only when one is
 * set.
 */
package blob.controls;

import blob.modules.Caption;
import blob.project.Project;
import blob.render.Renderer;
import blob.slots.Options;
import blob.ui.Context;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Theme;

/** An item of a channel tool bound to a channel slot; a tap clicks it. */
public abstract class SlotItem extends Element {
	protected final Context context;
	public Caption caption;

	protected SlotItem(Context context) {
		this.context = context;
		prefWidth = Metrics.unitWidth;
		prefHeight = Metrics.unitHeight;
	}

	public abstract void bind(Options options, Project<?> project);

	/**
	 * Only the caption is stored; the theme argument is not used here.
	 */
	public void setCaption(Caption caption, Theme theme) {
		this.caption = caption;
	}

	public void onClick(int button) {}

	@Override
	public boolean touchDown(float px, float py, int button) {
		return true;
	}

	@Override
	public void touchUp(float px, float py, int button) {
		onClick(button);
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.setColor(0xffffffff);
		if (caption != null)
			renderer.text(caption.text(), x, y);
	}
}
