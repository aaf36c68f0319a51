/*
 * TileSetSource variant that shifts inherited indexes by fixed amounts, derives the extra index
 * from id and level, and places the secondary, tertiary and quaternary names 8192, 16384 and 24576
 * above a base offset keyed by mode.
 */
package blob.render;

import blob.context.RenderContext;
import blob.layout.Layout;
import blob.lookup.TileSetSource;

import java.util.HashMap;

public class TileLookupBase extends TileSetSource {
	public TileLookupBase(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}

	@Override
	public int getIndex(int i) {
		return super.getIndex(i) + 3136;
	}

	@Override
	public int getStepIndex(int id) {
		return super.getStepIndex(id) + 2848;
	}

	/**
	 * Null maps to 24320, the mix mode to 4096 and the fxReturn mode to 16128; if the two modes
	 * are equal, the fxReturn value is kept.
	 */
	@Override
	public int getBaseOffset(int i) {
		return resolveOffset(i, new HashMap<>() {{
			put(null, 24320);
			put(context.mixLayout.mode, 4096);
			put(context.fxReturnLayout.mode, 16128);
		}});
	}

	@Override
	public String getTertiaryName(final int n) {
		return getString(getBaseOffset(n) + 16384);
	}

	@Override
	public String getQuaternaryName(int id) {
		return getString(getBaseOffset(id) + 24576);
	}

	@Override
	public String getSecondaryName(int id) {
		return getString(getBaseOffset(id) + 8192);
	}

	/**
	 * Ignores the inherited value: id 2, level 3 and stride 100 give 2 + 57088 + 300 = 57390.
	 */
	@Override
	public int getExtraIndex(int id) {
		return id + 57088 + level * context.getStride();
	}

	@Override
	public int getStartIndex() {
		return super.getStartIndex() + 2816;
	}

	@Override
	public int getMiddleIndex() {
		return super.getMiddleIndex() + 2912;
	}

	@Override
	public int getEndIndex() {
		return super.getEndIndex() + 2944;
	}
}
