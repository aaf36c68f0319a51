package blob.lookup;

import blob.context.RenderContext;
import blob.layout.Layout;
import blob.mixer.Mixer;

import java.util.Collections;
import java.util.Map;

/** A channel's entries in the console's tables: offsets by source id, and the names read at them. */
public abstract class ChannelSource extends Mixer<Object> {
	public final RenderContext context;
	public final Layout layout;
	public final int level;

	protected ChannelSource(RenderContext context, Layout layout, int level) {
		this.context = context;
		this.layout = layout;
		this.level = level;
	}

	@Override
	public String getString(int offset) {
		return context.getString(offset);
	}

	public int getBaseOffset(int id) {
		return resolveOffset(id, Collections.singletonMap(null, 0));
	}

	/** The offset for the mode of the id's range (or the null key's), plus the id's place in the range and this channel's row. */
	protected int resolveOffset(int id, Map<Integer, Integer> offsets) {
		Layout range = context.layoutFor(id);
		int base = offsets.get(offsets.containsKey(range.mode) ? range.mode : null);
		return base + ((id - range.firstId) << 1) + level * range.getCount();
	}

	public String getPrimaryName(int id) {
		return getString(getBaseOffset(id));
	}

	public String getSecondaryName(int id) {
		return getString(getBaseOffset(id) + 4096);
	}

	public String getTertiaryName(int id) {
		return getString(getBaseOffset(id) + 8192);
	}

	public String getQuaternaryName(int id) {
		return getString(getBaseOffset(id) + 12288);
	}

	public int getStartIndex() {
		return level;
	}

	public int getMiddleIndex() {
		return level;
	}

	public int getEndIndex() {
		return level;
	}

	public int getIndex(int id) {
		return id + level * context.getStride();
	}

	public int getStepIndex(int id) {
		return id + level * context.getStride();
	}

	public int getExtraIndex(int id) {
		return id + level * context.getStride();
	}
}
