package blob.status;

import blob.console.ConsoleModel;

import java.util.ArrayList;
import java.util.List;

// the items shown in the status bar of a console
public class StatusBar {
	public final ConsoleModel console;
	public final List<StatusItems.Ref> items = new ArrayList<>();

	public StatusBar(ConsoleModel console) {
		this.console = console;
	}

	public void addItem(StatusItems.Ref item) {
		items.add(item);
	}
}
