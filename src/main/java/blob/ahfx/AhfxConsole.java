/*
 * A WorldContext that also carries one ChannelType in its public field ahfxSendChannel.
 */
package blob.ahfx;

import blob.channel.ChannelType;
import blob.world.WorldContext;

public class AhfxConsole extends WorldContext {
	public ChannelType ahfxSendChannel;
}
