package blob.globalsend;

import blob.controls.SendKnob;
import blob.dialog.Dialog;
import blob.project.Project;
import blob.ui.Context;

/** The global send tap of a channel: its send knob. */
public class GlobalSendDialog extends Dialog {
	public final int channel;

	public GlobalSendDialog(Context window, int channel, Project<?> project) {
		super(window);
		this.channel = channel;
		setTitle("Global send tap " + (channel + 1));
		add(new SendKnob(window, project, false));
	}
}
