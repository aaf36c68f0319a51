package blob.dialog;

import blob.app.Context;
import blob.view.Element;
import blob.widgets.Container;

/** A container shown over a window's content until disposed (the context is the window). */
public class Dialog extends Container {
	public String title;

	public Dialog(Context<?> context) {
		super(context);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void add(Element child) {
		addChild(child);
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
