package blob.context;

import blob.layout.Layout;

import java.util.HashMap;
import java.util.Map;

/** A console's four source ranges and its string table, which the channel lookups read. */
public class RenderContext {
	public Layout inputLayout;
	public Layout fxSendLayout;
	public Layout fxReturnLayout;
	public Layout mixLayout;
	protected final Map<Integer, String> strings = new HashMap<>();

	/** The range that holds the id, or null. */
	public Layout layoutFor(int id) {
		// Ranges are searched in this order, so an id in two ranges goes to the first. Unset
		// ranges are skipped.
		for (Layout layout : new Layout[] {inputLayout, fxSendLayout, fxReturnLayout, mixLayout}) {
			if (layout != null && layout.contains(id)) {
				return layout;
			}
		}
		return null;
	}

	/** The span of the source ids. */
	public int getStride() {
		// The largest end over the set ranges, or 0 if none: ranges 0+64 and 96+32 give 128.
		int end = 0;
		for (Layout layout : new Layout[] {inputLayout, fxSendLayout, fxReturnLayout, mixLayout}) {
			if (layout != null) {
				end = Math.max(end, layout.firstId + layout.size);
			}
		}
		return end;
	}

	public String getString(int offset) {
		// Null for an offset not in the table.
		return strings.get(offset);
	}
}
