/*
 * Dialog titled with the one-based channel number (channel 0 shows as tap 1), holding a send knob
 * for the project's slot at that index.
 */
package blob.globalsend;

import blob.binding.Value;
import blob.controls.SendKnob;
import blob.dialog.Dialog;
import blob.layout.AspectLayout;
import blob.modules.Caption;
import blob.modules.SendChannel;
import blob.project.Project;
import blob.ui.Context;
import blob.view.Element;

/** The global send tap of a channel: its send knob, captioned with the slot's send. */
public class GlobalSendDialog extends Dialog {
	public final int channel;
	private final SendKnob knob;

	public GlobalSendDialog(Context window, int channel, Project<?> project) {
		super(window);
		this.channel = channel;
		setTitle("Global send tap " + (channel + 1));
		knob = new SendKnob(window, project, false);
		// channel must index project.slots; a slot without a send leaves the knob uncaptioned.
		SendChannel send = project.slots[channel].send;
		if (send != null)
			knob.setCaption(new Caption(send.getName(), send.type), Value.of(0));
		add(knob);
	}

	@Override
	public Element buildContent() {
		// The knob is as large as fits at a width 1.2 times its height, centered: in 240 by 100
		// bounds it gets 120 by 100, offset 60 across.
		AspectLayout knobLayout = new AspectLayout(1.2f);
		knobLayout.orientation = 1;
		return knobLayout.add(knob).build();
	}
}
