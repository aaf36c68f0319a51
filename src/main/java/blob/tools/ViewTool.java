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

	public void createMenu(Menu menu) {}

	public View focusedView() {
		if (focus != null)
			return focus;
		Element top = window.dialog != null ? window.dialog : window.content;
		return top instanceof View ? (View) top : null;
	}

	/** Lets the user drag the focused resizable view to a new size. */
	public void resize() {
		if (focusedView() instanceof ResizableView r)
			r.resizing = true;
	}

	/** Gives the focused view the window's size again, as the window placed it. */
	public void resetSize() {
		View view = focusedView();
		if (view != null)
			view.setBounds(0, 0, window.width, window.height);
	}
}
