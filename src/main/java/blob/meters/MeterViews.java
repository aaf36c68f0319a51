/*
 * Holds the views of a meter's values. LevelSection creates two value displays and a toggle
 * labelled "Real" as its children, then places them in a grid.
 */
package blob.meters;

import blob.app.Context;
import blob.buttons.ToggleButton;
import blob.layout.GridLayout;
import blob.ui.Metrics;
import blob.values.ValueDisplay;
import blob.view.Element;
import blob.widgets.Container;

/** The value views of a meter. */
public final class MeterViews {

	/**
	 * The private constructor means this class only holds its nested classes.
	 */
	private MeterViews() {}

	/** A meter's input and output values and its mode switch. */
	public static class LevelSection extends Container {
		protected final ValueDisplay inputDisplay, outputDisplay;
		protected final ToggleButton modeToggle;

		protected LevelSection(Context<?> context) {
			super(context);
			inputDisplay = new ValueDisplay(context);
			outputDisplay = new ValueDisplay(context);
			modeToggle = new ToggleButton(context, "Real");
			addChild(inputDisplay);
			addChild(outputDisplay);
			addChild(modeToggle);
		}

		@Override
		public Element buildContent() {
			GridLayout row = new GridLayout(0, Metrics.spacing);
			// Children join the grid in constructor order: the input display, the output display,
			// then the toggle.
			for (Element e : children)
				row.add(e);
			return row;
		}
	}
}
