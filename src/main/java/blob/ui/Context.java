package blob.ui;

import blob.dialog.Dialog;
import blob.project.Project;
import blob.screen.Screen;
import blob.view.Element;

import java.util.ArrayDeque;
import java.util.Deque;

/** The window pages show in: title, content and an open dialog, which takes the touches while open. */
public class Context extends blob.app.Context<Context> {
	public float width = 1280f, height = 800f;
	public String title, subtitle;
	public Element content, dialog;
	/** The layout back() returns to from a page or screen. */
	public Element main;
	// the open dialogs, the shown one first
	private final Deque<Element> dialogs = new ArrayDeque<>();
	/** The project the window shows. */
	public Project<?> project;
	/** The screen of its tool pages and tools. */
	public Screen screen;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setContent(Element content) {
		this.content = content;
		content.setBounds(0, 0, width, height);
	}

	/** Shows a dialog over the one open, or again one under it; null closes them all. */
	public void showDialog(Element dialog) {
		if (dialog == null)
			dialogs.clear();
		else if (dialogs.contains(dialog))
			while (dialogs.peek() != dialog)
				dialogs.pop();
		else
			dialogs.push(dialog);
		this.dialog = dialog;
		if (dialog != null)
			dialog.setBounds(0, 0, width, height);
	}

	/** The element that takes the touches: the open dialog, else the content. */
	public Element top() {
		return dialog != null ? dialog : content;
	}

	/** A tap at a point: down and up on the dialog if one is open, else on the content. */
	public boolean touch(float x, float y) {
		return drag(x, y, x, y);
	}

	/** A drag: down at the start on the dialog if one is open, else on the content, dragged to the end and up there. */
	public boolean drag(float x0, float y0, float x1, float y1) {
		Element top = top();
		if (top == null || !top.touchDown(x0, y0, 0))
			return false;
		if (x1 != x0 || y1 != y0)
			top.touchDragged(x1, y1);
		top.touchUp(x1, y1, 0);
		return true;
	}

	/** The host's back key: closes the open dialog (back to the one under it), else the open page (back to the main
	 * layout); false if nothing was open. */
	public boolean back() {
		if (dialog != null) {
			Element shown = dialogs.pop();
			showDialog(dialogs.peek());
			if (shown instanceof Dialog d)
				d.dispose();
			return true;
		}
		if (!screen.close())
			return false;
		setContent(main);
		return true;
	}
}
