/*
 * TileSource variant adding 256 to five index getters and 2048 to the extra index, with four names
 * 2048 apart above a base offset keyed by layout mode.
 */
package blob.render;

import blob.context.RenderContext;
import blob.lookup.TileSource;

import java.util.HashMap;

public class TileLookup extends TileSource {
	public TileLookup(RenderContext context, int level) {
		super(context, level);
	}

	@Override
	public int getMiddleIndex() {
		return super.getMiddleIndex() + 256;
	}

	@Override
	public int getStartIndex() {
		return super.getStartIndex() + 256;
	}

	@Override
	public int getEndIndex() {
		return super.getEndIndex() + 256;
	}

	@Override
	public int getIndex(int id) {
		return super.getIndex(id) + 256;
	}

	@Override
	public int getStepIndex(int id) {
		return super.getStepIndex(id) + 256;
	}

	/**
	 * Builds a new map on each call: null maps to 9152, the mix mode to 18656 and the fxReturn
	 * mode to 7104. If the mix and fxReturn modes are equal, the later put wins and that key maps
	 * to 7104.
	 */
	@Override
	public int getBaseOffset(int id) {
		return resolveOffset(id, new HashMap<>() {{
			put(null, 9152);
			put(context.mixLayout.mode, 18656);
			put(context.fxReturnLayout.mode, 7104);
		}});
	}

	@Override
	public String getPrimaryName(int id) {
		return getString(getBaseOffset(id));
	}

	@Override
	public String getSecondaryName(int id) {
		return getString(getBaseOffset(id) + 2048);
	}

	@Override
	public String getTertiaryName(int id) {
		return getString(getBaseOffset(id) + 4096);
	}

	@Override
	public String getQuaternaryName(int id) {
		return getString(getBaseOffset(id) + 6144);
	}

	@Override
	public int getExtraIndex(int id) {
		return super.getExtraIndex(id) + 2048;
	}
}
