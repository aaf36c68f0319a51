/*
 * TileLookup variant that raises its indexes and its base offset and reads names for world-grid
 * ids from TextureLookup.
 */
package blob.render;

import blob.world.WorldContext;

public class TileLookupWithTexture extends TileLookup {
	private final TextureLookup lookup;

	public TileLookupWithTexture(WorldContext world, int level, TextureLookup textureLookup) {
		super(world, level);
		this.lookup = textureLookup;
	}

	/**
	 * Counting the 256 from TileLookup, getIndex ends 1088 above TileSource and the four other
	 * index getters end 768 above it; the extra index ends 2048 + 512 = 2560 above.
	 */
	@Override
	public final int getIndex(int i) {
		return super.getIndex(i) + 832;
	}

	@Override
	public final int getMiddleIndex() {
		return super.getMiddleIndex() + 512;
	}

	@Override
	public final int getStartIndex() {
		return super.getStartIndex() + 512;
	}

	@Override
	public final int getEndIndex() {
		return super.getEndIndex() + 512;
	}

	@Override
	public final int getStepIndex(int i) {
		return super.getStepIndex(i) + 512;
	}

	@Override
	public final int getExtraIndex(int i) {
		return super.getExtraIndex(i) + 512;
	}

	/**
	 * Left non-final for TileLookupWithTextureFinal. The name getters in TileLookup call
	 * getBaseOffset, so the names for ids outside the grid also move up 512; for example, the
	 * secondary name lands at the TileLookup base + 512 + 2048.
	 */
	@Override
	public int getBaseOffset(int i) {
		return super.getBaseOffset(i) + 512;
	}

	@Override
	public final String getPrimaryName(int i) {
		return ((WorldContext) context).layout.contains(i) ? this.lookup.getPrimaryName(i) : super.getPrimaryName(i);
	}

	@Override
	public final String getTertiaryName(int i) {
		return ((WorldContext) context).layout.contains(i) ? this.lookup.getTertiaryName(i) : super.getTertiaryName(i);
	}

	@Override
	public final String getQuaternaryName(int i) {
		return ((WorldContext) context).layout.contains(i) ? this.lookup.getQuaternaryName(i) : super.getQuaternaryName(i);
	}

	@Override
	public final String getSecondaryName(int i) {
		return ((WorldContext) context).layout.contains(i) ? this.lookup.getSecondaryName(i) : super.getSecondaryName(i);
	}
}
