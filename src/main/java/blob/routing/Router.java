package blob.routing;

import blob.binding.Observable;
import blob.collections.ObservableList;
import blob.data.DataNode;
import blob.data.MessageHandler;
import blob.messages.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

// carries messages between the program's nodes and handlers and one device, by address
public class Router {
	private final Map<String, List<Object>> ports = new HashMap<>();
	private final Map<String, ObservableList<?>> lists = new HashMap<>();
	private final Consumer<Message> device;
	private final boolean remote;

	// device: where messages to the device go (null: none); remote: driven through another program
	public Router(Consumer<Message> device, boolean remote) {
		this.device = device;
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
	public void send(String address, Object payload) {
		if (device != null)
			device.accept(new Message(address, payload));
	}

	// a message from the device, to everything at its address
	public void receive(Message message) {
		for (Object port : ports.getOrDefault(message.address, List.of())) {
			if (port instanceof MessageHandler)
				((MessageHandler) port).onMessage(message);
			else
				((DataNode<?>) port).receive(message.payload, null, null);
		}
	}
}
