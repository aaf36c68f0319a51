package blob.text;

import blob.param.IconParam;

/** A text shown with an icon, before it or (trailing) after it. */
public class IconText {
	public final IconParam icon;
	public final String text;
	public final boolean trailing;

	public IconText(IconParam icon, String text, boolean trailing) {
		this.icon = icon;
		this.text = text;
		this.trailing = trailing;
	}
}
