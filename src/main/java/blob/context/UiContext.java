package blob.context;

import blob.console.ConsoleDescriptor;
import blob.navigation.Navigator;

/** The window a screen shows in: its title, subtitle, content and open dialog (a ui.Context), the USB drives it sees,
 * and the console's descriptor and the navigator its main layout opens screens with. */
public class UiContext extends blob.ui.Context {
	public String[] usbDrives = new String[0];
	public ConsoleDescriptor descriptor;
	public Navigator navigator;

	/** Closes the open dialog, else the navigator's screen or the open page, back to the main layout. */
	@Override
	public boolean back() {
		if (dialog != null || !navigator.close())
			return super.back();
		setContent(main);
		return true;
	}
}
