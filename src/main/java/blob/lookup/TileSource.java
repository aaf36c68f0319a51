/*
 * A ChannelSource built with a null layout, from only a context and a level.
 */
package blob.lookup;

import blob.context.RenderContext;

public abstract class TileSource extends ChannelSource {
	public TileSource(RenderContext context, int level) {
		super(context, null, level);
	}
}
