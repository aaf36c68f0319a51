package blob.tools;

import blob.fx.ResizableView;
import blob.input.InputEvent;
import blob.menu.Menu;
import blob.screen.Screen;
import blob.ui.Context;
import blob.view.Element;
import blob.views.View;

/** A tool acting on the view that has the focus of a screen's window (the view tapped for its tools, else the open
 * dialog, else the content). */
public abstract class ViewTool {
	protected final Context window;
	public View focus;

	protected ViewTool(Screen screen) {
		window = screen.window;
	}

	public boolean onAction(int action, InputEvent event) {
		return false;
	}

	/** A resized view may be given its size back. */
	public void createMenu(Menu menu) {
		if (focusedView() instanceof ResizableView r && r.size != null)
			menu.addItem(17, "Reset size", "reset", 0);
	}

	public View focusedView() {
		if (focus != null)
			return focus;
		return window.top() instanceof View v ? v : null;
	}

	/** Lets the user drag the focused resizable view to a new size. */
	public void resize() {
		if (focusedView() instanceof ResizableView r)
			r.resizing = true;
	}

	/** Gives the focused resizable view the size its parent lays it out at again. */
	public void resetSize() {
		if (focusedView() instanceof ResizableView r) {
			r.size = null;
			Element top = window.top();
			top.setBounds(top.x, top.y, top.width, top.height);
		}
	}
}
