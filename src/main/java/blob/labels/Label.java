/*
 * Widget that draws its text at its position in its color; an optional icon text, when set, also
 * supplies that text.
 */
package blob.labels;

import blob.app.Context;
import blob.render.Renderer;
import blob.text.IconText;
import blob.widgets.Widget;

/** A line of text, maybe with an icon. */
public class Label extends Widget implements NamedLabel {
	private String text;
	private IconText content;
	public int color = 0xffffffff;
	public int align;

	public Label(Context<?> context, String text) {
		super(context);
		this.text = text;
	}

	public Label(Context<?> context, String text, int align) {
		this(context, text);
		this.align = align;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		// Plain text drops any icon content, so getContent returns null afterwards.
		content = null;
	}

	public void setContent(IconText content) {
		this.content = content;
		text = content.text;
	}

	public IconText getContent() {
		return content;
	}

	public int getColor() {
		return color;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.setColor(color);
		// Only text and color are drawn; align and the icon content play no part here.
		renderer.text(text, x, y);
	}

	@Override
	public void dispose() {
		content = null;
	}
}
