package blob.control;

import blob.message.Message;

// handles the mixer's control messages for the engine's channels
public interface ControlHandler {
	void onMessage(Message message);
}
