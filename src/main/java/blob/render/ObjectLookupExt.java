/*
 * ObjectLookup variant that adds 1024 to the start, step, end and extra indexes and 1664 to
 * getIndex. In layout mode 5 it sends ids inside the world's grid to TextureLookup for all four
 * names.
 */
package blob.render;

import blob.layout.GridLayout;
import blob.layout.Layout;
import blob.world.WorldContext;

import java.util.HashMap;

public class ObjectLookupExt extends ObjectLookup {
	private final TextureLookup lookup;

	public ObjectLookupExt(WorldContext world, Layout layout, int level, TextureLookup textureLookup) {
		super(world, layout, level);
		this.lookup = textureLookup;
	}

	@Override
	public final int getStartIndex() {
		return super.getStartIndex() + 1024;
	}

	@Override
	public final int getStepIndex(int i) {
		return super.getStepIndex(i) + 1024;
	}

	/**
	 * Left non-final so ObjectLookupFinal can replace it; with level 3 in mode 5 this gives 8451 +
	 * 1024 = 9475.
	 */
	@Override
	public int getEndIndex() {
		return super.getEndIndex() + 1024;
	}

	@Override
	public final int getExtraIndex(int i) {
		return super.getExtraIndex(i) + 1024;
	}

	@Override
	public final int getIndex(int i) {
		return super.getIndex(i) + 1664;
	}

	/**
	 * Each entry is 1024 above the matching one in ObjectLookup: 26240 for the mix mode and 9856
	 * for the null key.
	 */
	@Override
	protected int groupOffset(int id) {
		return resolveOffset(id, new HashMap<>() {{
			put(context.mixLayout.mode, 26240);
			if (layout.mode == 5) {
				put(null, 9856);
			}
		}});
	}

	/**
	 * Both checks must hold. Outside mode 5, or for ids not in the grid, the name falls back to
	 * the path in ObjectLookup, which calls this class's groupOffset.
	 */
	@Override
	public final String getPrimaryName(int id) {
		GridLayout grid = ((WorldContext) context).layout;
		return layout.mode == 5 && grid.contains(id) ?
				this.lookup.getPrimaryName(id) : super.getPrimaryName(id);
	}

	@Override
	public final String getTertiaryName(int i) {
		GridLayout grid = ((WorldContext) context).layout;
		return layout.mode == 5 && grid.contains(i) ?
				this.lookup.getTertiaryName(i) : super.getTertiaryName(i);
	}

	@Override
	public final String getQuaternaryName(int i) {
		GridLayout grid = ((WorldContext) context).layout;
		return layout.mode == 5 && grid.contains(i) ?
				this.lookup.getQuaternaryName(i) : super.getQuaternaryName(i);
	}

	@Override
	public final String getSecondaryName(int i) {
		GridLayout grid = ((WorldContext) context).layout;
		return layout.mode == 5 && grid.contains(i) ?
				this.lookup.getSecondaryName(i) : super.getSecondaryName(i);
	}
}
