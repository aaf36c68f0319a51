package blob.transport;

import blob.ahfx.AhfxConsole;
import blob.message.Message;
import blob.routing.Router;

import java.util.ArrayList;
import java.util.List;

// the connection to a mixer, and the console model of it: it sends what the router posts to the mixer ("s")
// and gives the router what the mixer sends
public abstract class Transport extends AhfxConsole {
	private Router router;
	// what the mixer sends before the engine's connect has finished, kept in order until open()
	private final List<Message> held = new ArrayList<>();
	private boolean open;

	public void attach(Router router) {
		this.router = router;
		router.listen("s", this::send);
	}

	public abstract void send(Message message);

	public void deliver(Message message) {
		synchronized (held) {
			if (!open) {
				held.add(message);
				return;
			}
		}
		if (router != null)
			router.receive(message);
	}

	// the engine is connected: it hears what the mixer sent meanwhile, in order, then what it sends
	public void open() {
		synchronized (held) {
			for (Message message : held)
				router.receive(message);
			held.clear();
			open = true;
		}
	}
}
