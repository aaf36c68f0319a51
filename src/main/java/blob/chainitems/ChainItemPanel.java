/*
 * A row widget for one port of a chain. bind sets the name label from the port. layout places the
 * name in a fixed-width column at the left, the value label to its right, and the icon in a square
 * at the right-hand end. A tap flips the SelectionBinding if one was set, and draw highlights the
 * row while that binding reads true. The value binding is only stored; setBinding and showUnbound
 * change the value label's colour.
 */
package blob.chainitems;

import blob.animation.slide.SlideEvent;
import blob.app.Context;
import blob.binding.Binding;
import blob.geom.Insets;
import blob.geom.Rect;
import blob.labels.Label;
import blob.model.ItemContext;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.render.Renderer;
import blob.selection.SelectionBinding;
import blob.ui.Metrics;
import blob.widgets.Widget;

/** An item of a chain's list: the port's name, a value, an icon; a tap flips its selection. */
public abstract class ChainItemPanel extends Widget {
	public final Label nameLabel, valueLabel;
	public final Icon icon;
	/**
	 * nameArea supplies only the width of the name column (one unit wide); nameBounds receives the
	 * name label's computed bounds on each layout.
	 */
	public final Rect nameArea = new Rect(), nameBounds = new Rect();
	private SelectionBinding selection;
	private Binding<?> bound;

	public ChainItemPanel(Context<?> context) {
		super(context);
		nameLabel = new Label(context, "");
		valueLabel = new Label(context, "");
		icon = new Icon(context);
		nameArea.width = Metrics.unitWidth;
	}

	public void bind(Port node, Chain<?> chain, int index, ItemContext<?> itemContext) {
		nameLabel.setText(node.getDisplayName());
	}

	public void setSelection(SelectionBinding selection) {
		this.selection = selection;
	}

	public boolean isSelected() {
		return selection != null && selection.get();
	}

	/** Follows a value of the port (its level). */
	public void setBinding(Binding<?> binding) {
		bound = binding;
		// Resets the value colour to the name colour, undoing the dimming done by showUnbound.
		valueLabel.color = nameLabel.color;
	}

	public Binding<?> getBinding() {
		return bound;
	}

	public void clearBinding() {
		bound = null;
	}

	/** Shows the value dimmed, as bound to nothing. */
	public void showUnbound() {
		valueLabel.color = 0xff808080;
	}

	public float getPadding() {
		return Metrics.padding;
	}

	public Insets getContentInsets() {
		float p = getPadding();
		// The left inset skips the name column plus the padding on both its sides; e.g. padding 4
		// and unit width 80 give a left inset of 88.
		return new Insets(p, nameArea.width + 2 * p, p, p);
	}

	public Insets getIconInsets() {
		float p = getPadding();
		// The left inset pushes the icon into a square at the right end: width 200, height 40 and
		// padding 4 give left 164, so the icon is 200-164-4 = 32 wide and 40-8 = 32 high. When
		// width is below height, the max gives 0 and the icon spans the row minus padding.
		return new Insets(p, Math.max(width - height, 0) + p, p, p);
	}

	public void onSlide(SlideEvent e) {}

	@Override
	public void layout() {
		float p = getPadding();
		nameBounds.set(x + p, y + p, nameArea.width, height - 2 * p);
		nameLabel.setBounds(nameBounds.x, nameBounds.y, nameBounds.width, nameBounds.height);
		place(valueLabel, getContentInsets());
		place(icon, getIconInsets());
	}

	private void place(Widget w, Insets i) {
		w.setBounds(x + i.left, y + i.top, width - i.left - i.right, height - i.top - i.bottom);
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		if (selection == null)
			return false;
		// Passes this panel as the source, so listeners can tell the change came from a tap on it.
		selection.set(!selection.get(), this);
		return true;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		if (isSelected())
			renderer.fill(x, y, width, height);
		nameLabel.draw(renderer, alpha);
		valueLabel.draw(renderer, alpha);
	}

	@Override
	public void dispose() {
		// The panel disposes the selection binding it was given, so a binding handed to
		// setSelection is owned by the panel from then on.
		if (selection != null)
			selection.dispose();
		clearBinding();
	}

	/** A named icon in a colour. */
	public static class Icon extends Widget {
		public String name;
		public int color;

		public Icon(Context<?> context) {
			super(context);
		}

		public void setIcon(String name) {
			this.name = name;
		}

		public void setColor(int color) {
			this.color = color;
		}

		@Override
		public void draw(Renderer renderer, float alpha) {
			renderer.setColor(color);
			renderer.text(name, x, y);
		}
	}
}
