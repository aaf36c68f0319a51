/*
 * SpriteSource variant that raises getIndex by 1 and getExtraIndex by 256; all other behaviour
 * comes unchanged from SpriteSource.
 */
package blob.render;

import blob.context.RenderContext;
import blob.layout.Layout;
import blob.lookup.SpriteSource;

public final class SpriteLookup extends SpriteSource {
	public SpriteLookup(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}

	@Override
	public final int getIndex(int i) {
		return super.getIndex(i) + 1;
	}

	@Override
	public final int getExtraIndex(int i) {
		return super.getExtraIndex(i) + 256;
	}
}
