/*
 * Adds nothing to ChannelSource; its constructor passes context, layout and level straight
 * through.
 */
package blob.lookup;

import blob.context.RenderContext;
import blob.layout.Layout;

public abstract class SpriteSource extends ChannelSource {
	public SpriteSource(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}
}
