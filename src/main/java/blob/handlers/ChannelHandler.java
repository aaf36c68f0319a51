package blob.handlers;

import blob.control.ControlHandler;

// a control handler bound to the channel id map
public interface ChannelHandler extends ControlHandler {
}
