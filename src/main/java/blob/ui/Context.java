package blob.ui;

import blob.project.Project;
import blob.screen.Screen;
import blob.view.Element;

/** The window pages show in: title, content and an open dialog, which takes the touches while open. */
public class Context extends blob.app.Context<Context> {
	public float width = 1280f, height = 800f;
	public String title, subtitle;
	public Element content, dialog;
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

	public void showDialog(Element dialog) {
		this.dialog = dialog;
		if (dialog != null)
			dialog.setBounds(0, 0, width, height);
	}

	/** A tap at a point: down and up on the dialog if one is open, else on the content. */
	public boolean touch(float x, float y) {
		Element top = dialog != null ? dialog : content;
		if (top == null || !top.touchDown(x, y, 0))
			return false;
		top.touchUp(x, y, 0);
		return true;
	}
}
