/*
 * A processor panel for a filter. bind fills in the title, options and item context, setState
 * shows the mode's name in a label, and fillBody puts that label in the layout's centre.
 */
package blob.filterpanels;

import blob.app.Context;
import blob.config.Options;
import blob.labels.Label;
import blob.layout.BorderLayout;
import blob.model.ItemContext;
import blob.processorpanels.ProcessorGroup;
import blob.state.FilterMode;
import blob.state.ProcessorInfo;

/** A filter of a channel: its title over its mode. */
public class FilterSection extends ProcessorGroup {
	protected final Label content;

	public FilterSection(Context<?> context) {
		super(context);
		// Starts empty until setState supplies a mode name.
		content = new Label(context, "");
		addChild(content);
	}

	@Override
	public void setInactive(boolean flag) {
		super.setInactive(flag);
		// Hides the mode text while inactive and shows it again when reactivated.
		content.setVisible(!flag);
	}

	public void bind(String title, ProcessorInfo state, Options options, ItemContext<?> itemContext) {
		this.title.setText(title);
		this.options = options;
		this.itemContext = itemContext;
	}

	public void setState(FilterMode state) {
		content.setText(state.name);
	}

	@Override
	public void fillBody(BorderLayout container) {
		container.center = content;
	}
}
