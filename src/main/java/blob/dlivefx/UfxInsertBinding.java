package blob.dlivefx;

import blob.channel.Channel;
import blob.rack.PresetManager;

// a channel's UltraFX insert and the presets it takes its defaults from
public final class UfxInsertBinding {
	public final Channel channel;
	public final PresetManager presets;

	public UfxInsertBinding(Channel channel, PresetManager presets) {
		this.channel = channel;
		this.presets = presets;
	}
}
