package blob.context;

import blob.view.View;

/** The window a screen shows in: its title, subtitle, content and open dialog (views here; widgets and dialogs as a ui.Context). */
public class UiContext extends blob.ui.Context {
	public View content, dialog;
	public String[] usbDrives = new String[0];

	public void setContent(View content) {
		this.content = content;
	}

	public void showDialog(View dialog) {
		this.dialog = dialog;
	}
}
