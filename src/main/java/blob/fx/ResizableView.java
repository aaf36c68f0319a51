package blob.fx;

import blob.context.UiContext;
import blob.input.InputEvent;
import blob.menu.Menu;
import blob.tools.ToolMenu;
import blob.tools.ViewTool;
import blob.views.View;

/** A view the user may resize: a tap on it (not on a child) gives it the focus and shows the view tool's menu; once
 * resizing, a drag, or the tap ending it, sets its size from its corner, which is then its preferred size. */
public class ResizableView extends View {
	public boolean resizing;
	/** The size the user gave it, else null. */
	public Size size;
	private boolean own;

	public ResizableView(UiContext context) {
		super(context);
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		own = resizing || !super.touchDown(px, py, button);
		return true;
	}

	@Override
	public void touchDragged(float px, float py) {
		if (!own)
			super.touchDragged(px, py);
		else if (resizing) {
			size = new Size(Math.max(0, px - x), Math.max(0, py - y));
			setBounds(x, y, size.width, size.height);
		}
	}

	@Override
	public float prefWidth() {
		return size != null ? size.width : super.prefWidth();
	}

	@Override
	public float prefHeight() {
		return size != null ? size.height : super.prefHeight();
	}

	@Override
	public void touchUp(float px, float py, int button) {
		if (!own)
			super.touchUp(px, py, button);
		else if (resizing) {
			touchDragged(px, py);
			resizing = false;
		} else {
			ViewTool tool = context.screen.viewTool;
			Menu menu = new Menu();
			tool.focus = this;
			tool.createMenu(menu);
			context.showDialog(new ToolMenu(context, menu, id -> tool.onAction(id, new InputEvent())));
		}
	}
}
