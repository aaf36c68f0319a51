package blob.actions;

/** A menu entry opening the screen of a stage id. */
public class MenuAction {
	public final int stage;
	public final String title, icon;

	public MenuAction(int stage, String title, String icon) {
		this.stage = stage;
		this.title = title;
		this.icon = icon;
	}
}
