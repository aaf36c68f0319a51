package blob.routing;

import blob.binding.Observable;
import blob.collections.ObservableList;
import blob.data.DataNode;
import blob.data.MessageHandler;
import blob.event.EventBus;
import blob.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// carries messages between the program's nodes and handlers (by address owner:type) and the device (topic "s")
public class Router extends EventBus {
	private final Map<String, List<Object>> ports = new HashMap<>();
	private final Map<String, ObservableList<?>> lists = new HashMap<>();
	private final boolean remote;

	// remote: the device is driven through another program
	public Router(boolean remote) {
		this.remote = remote;
	}

	public boolean isRemote() {
		return remote;
	}

	public void attachList(ObservableList<?> list) {
		lists.put(list.name, list);
	}

	public void attach(Observable<?> node) {
		register(node, 2);
	}

	public void register(Observable<?> node) {
		register(node, 2);
	}

	// mode 1: hears the device's messages; mode 2: also asks the device for what it keeps there
	public void register(Observable<?> node, int mode) {
		add(((DataNode<?>) node).address, node, mode);
	}

	public void register(MessageHandler handler, int mode) {
		add(handler.address, handler, mode);
	}

	private void add(String address, Object port, int mode) {
		ports.computeIfAbsent(address, a -> new ArrayList<>()).add(port);
		if (mode == 2)
			send(address, null);
	}

	// a null payload asks for the value kept at the address
	public void send(String address, byte[] payload) {
		final int colon = address.lastIndexOf(':');
		final Message message = new Message();
		message.owner = address.substring(0, colon);
		message.type = Integer.parseInt(address.substring(colon + 1));
		message.payload = payload;
		post("s", message);
	}

	// a message from the device, to everything at its address
	public void receive(Message message) {
		for (Object port : ports.getOrDefault(message.owner + ":" + message.type, List.of())) {
			if (port instanceof MessageHandler)
				((MessageHandler) port).onMessage(message);
			else
				((DataNode<?>) port).receive(message.payload, null, null);
		}
	}
}
