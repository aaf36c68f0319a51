/*
 * Rebuilds the TileLookup map with the mix mode at 18720 instead of 18656, and adds the 512 itself
 * because it does not call the parent getBaseOffset that would add it.
 */
package blob.render;

import blob.world.WorldContext;

import java.util.HashMap;

public final class TileLookupWithTextureFinal extends TileLookupWithTexture {
	public TileLookupWithTextureFinal(WorldContext world, int level, TextureLookup textureLookup) {
		super(world, level, textureLookup);
	}

	@Override
	public final int getBaseOffset(int id) {
		return resolveOffset(id, new HashMap<>() {{
			put(null, 9152);
			put(context.mixLayout.mode, 18720);
			put(context.fxReturnLayout.mode, 7104);
		}}) + 512;
	}
}
