package blob.processorpanels;

import blob.app.Context;
import blob.backgrounds.Background;
import blob.binding.Binding;
import blob.config.Options;
import blob.headers.HeaderLabel;
import blob.layout.GridLayout;
import blob.listitems.ListItem;
import blob.model.ItemContext;
import blob.options.Option;
import blob.render.Renderer;
import blob.state.ProcessorState;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Container;
import blob.widgets.Widget;

/** The parts of a channel's meter panel. */
public final class MeterPanels {

	private MeterPanels() {}

	/** A channel's meters under its name: its elements one under another; an item of a channel's processor list (its bind is a ListItem's). */
	public abstract static class ChannelPanel extends ListItem {
		protected final HeaderLabel name;

		protected ChannelPanel(Context<?> context, Option<String> name) {
			super(context);
			this.name = new HeaderLabel(context, name.value);
			addChild(this.name);
		}

		@Override
		public void bind(ProcessorState state, Options options, ItemContext<?> itemContext) {}

		public abstract Element[] getElements();

		@Override
		public Element buildContent() {
			GridLayout column = new GridLayout(1, Metrics.spacing);
			column.add(name);
			// The name comes first. Visibility is checked each time content is built, and hidden
			// elements are left out.
			for (Element e : getElements())
				if (e.isVisible())
					column.add(e);
			return column;
		}
	}

	/** A bar of a state's output level, as it is; real: the meter is in real mode. */
	public static class MeterView extends Widget {
		protected ProcessorState state;
		public boolean real;

		public MeterView(Context<?> context) {
			super(context);
		}

		public void setState(ProcessorState state) {
			this.state = state;
		}

		public void setReal(Boolean real) {
			// Null counts as false.
			this.real = Boolean.TRUE.equals(real);
		}

		protected static float level(Binding<?> value) {
			// A null binding or a non-number gives 0. Numbers are clamped to 0–1: 1.4 gives 1 and
			// -0.2 gives 0.
			return value != null && value.getValue() instanceof Number n ? Math.max(0f, Math.min(1f, n.floatValue())) : 0f;
		}

		@Override
		public void draw(Renderer renderer, float alpha) {
			if (state == null)
				return;
			float l = level(state.getOutput());
			// Drawn from the bottom edge: level 0.25 at height 100 starts at y + 75 and is 25
			// tall.
			renderer.fill(x, y + height * (1 - l), width, height * l);
		}
	}

	/** Bars of a state's input and output levels. */
	public static class LevelView extends MeterView {

		public LevelView(Context<?> context) {
			super(context);
		}

		@Override
		public void draw(Renderer renderer, float alpha) {
			if (state == null)
				return;
			// Each bar takes half the width: input on the left, output on the right.
			float in = level(state.getInput()), out = level(state.getOutput()), w = width / 2;
			renderer.fill(x, y + height * (1 - in), w, height * in);
			renderer.fill(x + w, y + height * (1 - out), w, height * out);
		}
	}

	/** Labels of a meter over a background. */
	public abstract static class LabelSection extends Container {
		protected final Background background;

		protected LabelSection(Context<?> context) {
			super(context);
			// The background is the first child, added before any label.
			background = new Background(context);
			addChild(background);
		}
	}
}
