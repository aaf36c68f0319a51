package blob.console;

import blob.channel.ChannelType;
import blob.context.RenderContext;
import blob.message.Message;

import java.nio.charset.StandardCharsets;

/** A console: its channel ranges, its input channel type and the strings its messages give. */
public class ConsoleModel extends RenderContext {
	public ChannelType inputChannel;
	// the matrices and mains, after the protocol's channel types
	public blob.routing.ChannelRange matrices, mains;

	/** A string message from the console: its type is the offset in the string table, its payload the text. */
	public void receive(Message message) {
		strings.put(message.type, new String(message.payload, StandardCharsets.UTF_8));
	}
}
