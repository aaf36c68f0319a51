/*
 * Adds nothing to ChannelSource; its constructor passes context, layout and level straight
 * through.
 */
package blob.lookup;

import blob.context.RenderContext;
import blob.layout.Layout;

public abstract class ObjectSource extends ChannelSource {
	public ObjectSource(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}
}
