package blob.mixing;

import blob.context.RenderContext;
import blob.lookup.ChannelSource;

/** The mixer of a channel kept in a text table (matrices). */
public final class TableMixer extends ChannelSource {
	public TableMixer(RenderContext context, int level) {
		super(context, null, level);
	}
}
