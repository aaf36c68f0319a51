/*
 * TileLookupBase variant that derives start, middle, end and step from level, and places names 128
 * apart for world-grid ids and 512 apart otherwise.
 */
package blob.render;

import blob.layout.Layout;
import blob.world.WorldContext;

import java.util.HashMap;

public final class TileLookupWide extends TileLookupBase {
	public TileLookupWide(WorldContext world, Layout layout, int level) {
		super(world, layout, level);
	}

	@Override
	public final int getIndex(int i) {
		return super.getIndex(i) - 8672;
	}

	/**
	 * Eight slots per id: id 2 at level 1 gives 4744 + 1 + 16 = 4761.
	 */
	@Override
	public final int getStepIndex(int id) {
		return 4744 + level + (id << 3);
	}

	@Override
	public final int getStartIndex() {
		return 4736 + level;
	}

	@Override
	public final int getMiddleIndex() {
		return 4760 + level;
	}

	@Override
	public final int getEndIndex() {
		return 4768 + level;
	}

	@Override
	public final int getExtraIndex(int i) {
		return super.getExtraIndex(i) - 49552;
	}

	@Override
	public final String getTertiaryName(int id) {
		return getString(getBaseOffset(id) + (stepSize(id) << 1));
	}

	@Override
	public final String getQuaternaryName(int id) {
		return getString(getBaseOffset(id) + (stepSize(id) * 3));
	}

	@Override
	public final String getSecondaryName(int i) {
		return getString(getBaseOffset(i) + stepSize(i));
	}

	/**
	 * For grid ids, firstId 10, id 13, level 2 and size 8 give 10088 + 6 + 32 = 10126, and the
	 * secondary name is at 10126 + 128. The fallback map has no null key, and the input and fxSend
	 * modes both map to 5488.
	 */
	@Override
	public final int getBaseOffset(int id) {
		Layout grid = ((WorldContext) context).layout;
		if (grid.contains(id)) {
			return 10088 + ((id - grid.firstId) << 1) +
					(level * grid.size << 1);
		}
		return resolveOffset(id, new HashMap<>() {{
			put(context.fxReturnLayout.mode, 4976);
			put(context.inputLayout.mode, 5488);
			put(context.mixLayout.mode, 8040);
			put(context.fxSendLayout.mode, 5488);
		}});
	}

	private int stepSize(int id) {
		return ((WorldContext) context).layout.contains(id) ?
				128 :
				512;
	}
}
