/*
 * A widget that fills a grey box and writes its caption followed by its bound value. The expanded
 * flag is fixed at construction and decides the height once.
 */
package blob.controls;

import blob.binding.Value;
import blob.modules.Caption;
import blob.project.Project;
import blob.render.Renderer;
import blob.ui.Context;
import blob.widgets.Widget;

/** A knob showing a send's level under its caption; expanded, it stands twice as tall. */
public class SendKnob extends Widget {
	public final boolean expanded;
	public Caption caption;
	public Value<Integer> value;

	public SendKnob(Context context, Project<?> project, boolean expanded) {
		super(context);
		this.expanded = expanded;
		// Doubles whatever preferred height the Widget constructor set, so 40 becomes 80.
		if (expanded)
			prefHeight *= 2;
	}

	public void setCaption(Caption caption, Value<Integer> value) {
		this.caption = caption;
		this.value = value;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.setColor(0xff404040);
		renderer.fill(x, y, width, height);
		// setCaption stores the caption and value together, so with caption "Aux 3" and value 42
		// this draws "Aux 3 42".
		if (caption != null)
			renderer.text(caption.text() + " " + value.get(), x, y);
	}
}
