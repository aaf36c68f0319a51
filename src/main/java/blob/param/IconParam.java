package blob.param;

import blob.binding.Value;

/** A port's icon: an index into the icon list. */
public final class IconParam {
	public final Value<Integer> index;

	public IconParam(Value<Integer> index) {
		this.index = index;
	}
}
