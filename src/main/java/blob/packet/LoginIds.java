/*
 * CommandIds with types B to D moved to 4135, 4133 and 4134; the parameter mapping is kept
 * unchanged.
 */
package blob.packet;

import blob.event.EventBus;
import blob.message.Message;

public class LoginIds extends CommandIds {
	public final BaseSession session;

	public LoginIds(BaseSession baseSession) {
		this.session = baseSession;
	}

	@Override
	public int getTypeB() {
		return 4135;
	}

	@Override
	public int getTypeC() {
		return 4133;
	}

	@Override
	public int getTypeD() {
		return 4134;
	}

	/**
	 * Posts the bytes as a type-4096 message owned by the session's owner under key "s"; a null
	 * session passed to the constructor fails only here.
	 */
	public final void send(byte[] data, EventBus bus) {
		Message message = new Message();
		message.owner = this.session.getOwner();
		message.type = 4096;
		message.payload = data;
		bus.post("s", message);
	}
}
