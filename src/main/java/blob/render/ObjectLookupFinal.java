/*
 * Keeps everything from ObjectLookupExt but changes the end index outside mode 5 and the group
 * offset for mode-5 ids.
 */
package blob.render;

import blob.layout.Layout;
import blob.world.WorldContext;

import java.util.HashMap;

public final class ObjectLookupFinal extends ObjectLookupExt {
	public ObjectLookupFinal(WorldContext world, Layout layout, int level,
							 TextureLookup textureLookup) {
		super(world, layout, level, textureLookup);
	}

	/**
	 * Mode 5 matches ObjectLookupExt at 9472 + level; otherwise the end is 46690 + level, 160
	 * above the 46530 + level of ObjectLookupExt.
	 */
	@Override
	public final int getEndIndex() {
		if (layout.mode == 5) {
			return 9472 + level;
		}
		return 46690 + level;
	}

	/**
	 * When this layout and the id's layout are both mode 5, the map holds only null mapped to
	 * 46818; otherwise the map from ObjectLookupExt applies.
	 */
	@Override
	protected final int groupOffset(int id) {
		if (layout.mode == 5 &&
				context.layoutFor(id).mode == 5) {
			return resolveOffset(id, new HashMap<>() {{
				put(null, 46818);
			}});
		}
		return super.groupOffset(id);
	}
}
