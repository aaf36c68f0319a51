/*
 * Fans each posted event out to every subscribed sink in subscription order.
 */
package blob.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Passes each posted event on to its subscribers
public final class EventHub implements EventSink {
	/**
	 * Copy-on-write, so subscribing while a post iterates is allowed; that post keeps the old
	 * snapshot.
	 */
	private final List<EventSink> sinks = new CopyOnWriteArrayList<>();

	public void subscribe(EventSink sink) {
		this.sinks.add(sink);
	}

	@Override
	public void post(int type, Object payload, Object source) {
		for (EventSink sink : this.sinks) {
			sink.post(type, payload, source);
		}
	}
}
