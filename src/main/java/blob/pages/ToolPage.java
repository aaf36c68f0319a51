package blob.pages;

import blob.project.Project;
import blob.screen.Screen;
import blob.ui.Context;

/** A page of a screen, known by its id; it shows in the screen's window while open. */
public abstract class ToolPage {
	public final int id;
	protected final Context window;
	protected final Project<?> project;
	/** The window while the page is open, else null. */
	protected Context root;

	protected ToolPage(Screen screen, int id) {
		this.id = id;
		window = screen.window;
		project = screen.project;
		screen.register(this);
	}

	public abstract void open();

	public abstract void close();

	public final void show() {
		root = window;
		open();
	}

	public final void hide() {
		close();
		root = null;
	}
}
