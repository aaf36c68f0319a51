package blob.panel;

import blob.sendfx.SendModule;
import blob.ui.Context;

/** What a send panel of a window works with: the sends module of the window's project. */
public class SendContext {
	public final SendModule module;

	public SendContext(Context context) {
		module = (SendModule) context.project.modules.find("send");
	}
}
