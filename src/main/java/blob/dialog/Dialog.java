package blob.dialog;

import blob.app.Context;
import blob.sendroute.SendRouter;
import blob.view.Element;
import blob.widgets.Container;

/** A container shown over a window's content until disposed (the context is the window). */
public class Dialog extends Container {
	public String title;
	public SendRouter router;

	public Dialog(Context<?> context) {
		super(context);
	}

	public Dialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public void add(Element child) {
		addChild(child);
	}

	public void attach(SendRouter router) {
		this.router = router;
	}

	/** The width of the dialog's area in a window of a width. */
	public float preferredWidth(float size) {
		return size;
	}

	public float preferredHeight(float width, float height) {
		return height;
	}

	/** Centres the dialog's area in the window. */
	@Override
	public void layout() {
		float w = preferredWidth(width), h = preferredHeight(w, height);
		layout(x + (width - w) / 2, y + (height - h) / 2, w, h);
	}

	public void layout(float x, float y, float w, float h) {
		Element content = buildContent();
		if (content != null)
			content.setBounds(x, y, w, h);
	}

	public void show() {
		((blob.ui.Context) context).showDialog(this);
	}

	@Override
	public void dispose() {
		super.dispose();
		blob.ui.Context window = (blob.ui.Context) context;
		if (window.dialog == this)
			window.showDialog(null);
	}
}
