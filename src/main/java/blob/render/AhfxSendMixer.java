package blob.render;

import blob.layout.Layout;
import blob.lookup.SpriteSource;
import blob.world.WorldContext;

/** The mixer of an AHFX send channel. */
public final class AhfxSendMixer extends SpriteSource {
	/**
	 * World, layout and level are passed to SpriteSource unchanged.
	 */
	public AhfxSendMixer(WorldContext world, Layout layout, int level) {
		super(world, layout, level);
	}
}
