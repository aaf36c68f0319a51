/*
 * Adds nothing to ChannelSource; its constructor hands context, layout and level straight to the
 * superclass.
 */
package blob.lookup;

import blob.context.RenderContext;
import blob.layout.Layout;

public abstract class TileSetSource extends ChannelSource {
	public TileSetSource(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}
}
