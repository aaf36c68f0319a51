/*
 * ObjectSource variant whose start and end indexes derive from level, whose other indexes shift
 * inherited values, and whose four names sit 4096 apart above a per-id group offset.
 */
package blob.render;

import blob.context.RenderContext;
import blob.layout.Layout;
import blob.lookup.ObjectSource;

import java.util.HashMap;

public class ObjectLookup extends ObjectSource {
	public ObjectLookup(RenderContext context, Layout layout, int level) {
		super(context, layout, level);
	}

	@Override
	public final int getMiddleIndex() {
		return super.getMiddleIndex();
	}

	/**
	 * With level 3, start is 8192 + 3 = 8195; end is 8448 + 3 = 8451 in layout mode 5 and 45506 +
	 * 3 = 45509 otherwise.
	 */
	@Override
	public int getStartIndex() {
		return 8192 + level;
	}

	@Override
	public int getEndIndex() {
		if (layout.mode == 5) {
			return 8448 + level;
		}
		return 45506 + level;
	}

	@Override
	public int getStepIndex(int i) {
		return super.getStepIndex(i) + 976;
	}

	@Override
	public int getIndex(int i) {
		return super.getIndex(i) + 8720;
	}

	/**
	 * Builds a fresh map on every call. The map pairs the mix layout's mode with 25216 and, only
	 * in layout mode 5, adds a null key with 8832. It then hands id and map to resolveOffset.
	 * Subclasses override this, so the name getters below pick up their values.
	 */
	protected int groupOffset(int id) {
		return resolveOffset(id, new HashMap<>() {{
			put(context.mixLayout.mode, 25216);
			if (layout.mode == 5) {
				put(null, 8832);
			}
		}});
	}

	@Override
	public String getPrimaryName(int id) {
		return getString(groupOffset(id));
	}

	@Override
	public String getTertiaryName(int id) {
		return getString(groupOffset(id) + 8192);
	}

	@Override
	public String getQuaternaryName(int id) {
		return getString(groupOffset(id) + 12288);
	}

	@Override
	public String getSecondaryName(int id) {
		return getString(groupOffset(id) + 4096);
	}

	@Override
	public int getExtraIndex(int id) {
		return super.getExtraIndex(id) + 9776;
	}
}
