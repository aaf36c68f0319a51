package blob.context;

import blob.view.View;

/** The window a screen shows in: its title, subtitle, content and open dialog. */
public class UiContext {
	public String title, subtitle;
	public View content, dialog;
	public String[] usbDrives = new String[0];

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setContent(View content) {
		this.content = content;
	}

	public void showDialog(View dialog) {
		this.dialog = dialog;
	}
}
