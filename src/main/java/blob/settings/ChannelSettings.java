package blob.settings;

/** How a channel's panel is shown: its view mode. */
public class ChannelSettings {
	public int viewMode;
}
