/*
 * Builds a processor's panel from a title label added in the constructor. bind stores the options
 * and item context and sets the title from the processor state's name. buildContent then puts a
 * header row on top and calls two overridable hooks for extra header items and for the body.
 */
package blob.processorpanels;

import blob.app.Context;
import blob.config.Options;
import blob.headers.HeaderLabel;
import blob.layout.BorderLayout;
import blob.layout.LinearLayout;
import blob.layout.RowLayout;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.ui.Metrics;
import blob.view.Element;

/** A processor of a channel: a header (its name and items), over a body. */
public class ProcessorGroup extends ProcessorView<ProcessorState> {
	protected final HeaderLabel title;
	protected Options options;
	protected ItemContext<?> itemContext;

	public ProcessorGroup(Context<?> context) {
		super(context);
		title = new HeaderLabel(context, "");
		addChild(title);
	}

	@Override
	public void setInactive(boolean flag) {
		// Opaque ARGB colors: grey while inactive, white otherwise.
		title.color = flag ? 0xff808080 : 0xffffffff;
	}

	/** Shows the options' processor state. */
	public void bind(Options options, ItemContext<?> itemContext) {
		this.options = options;
		this.itemContext = itemContext;
		// Both the options and its processorState must be non-null, because setState reads
		// state.name.
		setState(options.processorState);
		visible = true;
	}

	public void setState(ProcessorState state) {
		title.setText(state.name);
	}

	public void addHeaderItems(BorderLayout container, LinearLayout layout) {}

	public void fillBody(BorderLayout container) {}

	@Override
	public Element buildContent() {
		BorderLayout layout = new BorderLayout(Metrics.spacing);
		RowLayout header = new RowLayout(0, Metrics.spacing);
		// A hidden title stays a child of the view but is left out of the header row.
		if (title.isVisible())
			header.add(title);
		// This runs after the title is added, so the subclass's header items follow it, and the
		// body is filled only after the header is set on top.
		addHeaderItems(layout, header);
		layout.setTop(header);
		fillBody(layout);
		return layout;
	}
}
