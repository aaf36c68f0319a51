package blob.sendroute;

import blob.project.Project;
import blob.slots.Options;

/** Routes a send panel to the channel slot whose send it shows. */
public class SendRouter {
	public final Project<?> project;
	public Options slot;

	public SendRouter(Project<?> project) {
		this.project = project;
	}

	public void setSlot(Options slot) {
		this.slot = slot;
	}
}
