package blob.remote;

import blob.event.EventBus;
import blob.host.ProcessingContext;

// an engine that sends to a mixer, unless its connection is read-only
public abstract class RemoteEngine extends ProcessingContext {
	public abstract boolean isReadOnly();

	public EventBus getTarget() {
		return router;
	}
}
