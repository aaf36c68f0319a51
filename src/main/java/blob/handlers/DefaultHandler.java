package blob.handlers;

import blob.control.ControlHandler;
import blob.message.Message;

/** A port's handler that leaves the messages as they come. */
public class DefaultHandler implements ControlHandler {
    @Override
    public void onMessage(Message message) {
    }
}
