/*
 * A container with one Item per slot, each labelled by the value the provider makes for it;
 * buildContent lays the items in a grid of eight columns. The items share the chooser's selection
 * binding: a tap writes the item's index with the chooser as source, and draw fills the item whose
 * index the binding holds.
 */
package blob.chooser;

import blob.app.Context;
import blob.binding.Binding;
import blob.binding.Value;
import blob.layout.GridLayout;
import blob.project.Project;
import blob.render.Renderer;
import blob.slots.Options;
import blob.style.Spacing;
import blob.view.Element;
import blob.widgets.Container;
import blob.widgets.Widget;

import java.util.List;

/** A grid of channel slots with their labels; a tap selects a slot's index. */
public class SlotChooser extends Container {
	private Binding<Integer> selection;

	public SlotChooser(Context<?> context, Project<?> project, List<Options> slots, SlotLabelProvider labels, boolean compact) {
		super(context);
		for (int i = 0; i < slots.size(); i++)
			addChild(new Item(context, i, labels.createLabel(slots.get(i), i)));
	}

	public void bind(Binding<Integer> selection) {
		this.selection = selection;
	}

	@Override
	public Element buildContent() {
		// Eight columns: e.g. 20 slots fill two full rows and four cells of a third.
		GridLayout grid = new GridLayout(8, Spacing.DEFAULT);
		for (Element item : children)
			grid.add(item);
		return grid;
	}

	public final class Item extends Widget {
		public final int index;
		public final Value<?> label;

		Item(Context<?> context, int index, Value<?> label) {
			super(context);
			this.index = index;
			this.label = label;
		}

		@Override
		public boolean touchDown(float px, float py, int button) {
			// bind must have been called before items receive taps.
			selection.set(index, SlotChooser.this);
			return true;
		}

		@Override
		public void draw(Renderer renderer, float alpha) {
			if (selection != null && selection.get() == index)
				renderer.fill(x, y, width, height);
			renderer.text(String.valueOf(label.get()), x, y);
		}
	}
}
