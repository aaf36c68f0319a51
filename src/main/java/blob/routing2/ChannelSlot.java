/*
 * When built, the slot binds one Channel, made from the given context, id, title and index with
 * this slot as owner, to its CHANNEL property.
 */
package blob.routing2;

import blob.console.ConsoleContext;
import blob.node.Element;
import blob.node.Property;
import blob.binding.Value;

/** An I/O slot holding one input channel. */
public final class ChannelSlot extends Element {

	public static final Property<Channel> CHANNEL = Property.named("channel");

	public ChannelSlot(ConsoleContext ctx, String ioId, String title, int index) {
		bind(CHANNEL, Value.of(new Channel(ctx, ioId, title, index, this, true, true)));
	}
}
