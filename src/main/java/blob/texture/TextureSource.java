package blob.texture;

import blob.layout.Layout;
import blob.lookup.ChannelSource;
import blob.world.WorldContext;

/** The entries of a channel for the AHFX range of a console. */
public abstract class TextureSource extends ChannelSource {
	public TextureSource(WorldContext world, Layout layout) {
		super(world, layout, 0);
	}
}
