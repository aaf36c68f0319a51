package blob.transport;

import blob.ahfx.AhfxConsole;
import blob.message.Message;
import blob.routing.Router;

// the connection to a mixer, and the console model of it: it sends what the router posts to the mixer ("s")
// and gives the router what the mixer sends
public abstract class Transport extends AhfxConsole {
	private Router router;

	public void attach(Router router) {
		this.router = router;
		router.listen("s", this::send);
	}

	public abstract void send(Message message);

	public void deliver(Message message) {
		if (router != null)
			router.receive(message);
	}
}
