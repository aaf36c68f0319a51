/*
 * TileLookupBase with 2048 added to all six index getters and its own base offset map; names for
 * ids in the world's grid come from TextureLookup.
 */
package blob.render;

import blob.layout.Layout;
import blob.world.WorldContext;

import java.util.HashMap;

public final class TileLookupExt extends TileLookupBase {
	private final TextureLookup lookup;

	public TileLookupExt(WorldContext world, Layout layout, int level, TextureLookup textureLookup) {
		super(world, layout, level);
		this.lookup = textureLookup;
	}

	@Override
	public final int getStepIndex(int i) {
		return super.getStepIndex(i) + 2048;
	}

	@Override
	public final int getIndex(int i) {
		return super.getIndex(i) + 2048;
	}

	/**
	 * On the TileLookupBase formula, id 2, level 3 and stride 100 give 57390 + 2048 = 59438.
	 */
	@Override
	public final int getExtraIndex(int i) {
		return super.getExtraIndex(i) + 2048;
	}

	@Override
	public final int getStartIndex() {
		return super.getStartIndex() + 2048;
	}

	@Override
	public final int getMiddleIndex() {
		return super.getMiddleIndex() + 2048;
	}

	@Override
	public final int getEndIndex() {
		return super.getEndIndex() + 2048;
	}

	/**
	 * Ids outside the grid go to the names in TileLookupBase, which use this class's
	 * getBaseOffset.
	 */
	@Override
	public final String getPrimaryName(int id) {
		return ((WorldContext) context).layout.contains(id) ? this.lookup.getPrimaryName(id) : super.getPrimaryName(id);
	}

	@Override
	public final String getTertiaryName(int id) {
		return ((WorldContext) context).layout.contains(id) ? this.lookup.getTertiaryName(id) : super.getTertiaryName(id);
	}

	@Override
	public final String getQuaternaryName(int id) {
		return ((WorldContext) context).layout.contains(id) ? this.lookup.getQuaternaryName(id) : super.getQuaternaryName(id);
	}

	@Override
	public final String getSecondaryName(int id) {
		return ((WorldContext) context).layout.contains(id) ? this.lookup.getSecondaryName(id) : super.getSecondaryName(id);
	}

	/**
	 * Null maps to 26368, the mix mode to 64194 and the fxReturn mode to 18176; the fxReturn put
	 * wins if the two modes match.
	 */
	@Override
	public final int getBaseOffset(int id) {
		return resolveOffset(id, new HashMap<>() {{
			put(null, 26368);
			put(context.mixLayout.mode, 64194);
			put(context.fxReturnLayout.mode, 18176);
		}});
	}
}
