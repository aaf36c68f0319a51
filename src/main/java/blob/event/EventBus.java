/*
 * Topic-keyed publish/subscribe: post runs each of a topic's listeners synchronously, in the order
 * listen added them.
 */
package blob.event;

import blob.message.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Carries messages by topic ("s": to the console) to who listens. */
public class EventBus {
	private final Map<String, List<Consumer<Message>>> listeners = new HashMap<>();

	public void listen(String topic, Consumer<Message> listener) {
		listeners.computeIfAbsent(topic, t -> new ArrayList<>()).add(listener);
	}

	public void post(String topic, Message message) {
		// Unknown topics fall back to an empty list, so posting to them does nothing.
		for (Consumer<Message> listener : listeners.getOrDefault(topic, List.of())) {
			listener.accept(message);
		}
	}
}
