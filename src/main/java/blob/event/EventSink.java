/*
 * A receiver of typed events, each with a payload and the object that raised it.
 */
package blob.event;

public interface EventSink {
	void post(int type, Object payload, Object source);
}
