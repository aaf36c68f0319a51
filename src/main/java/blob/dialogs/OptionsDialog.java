/*
 * A dialog showing two value displays, output then input, each fed from the options' processor
 * state when one exists. Both are added as children, and buildContent places them in a fresh
 * GridLayout on every layout pass, which the base dialog centres in the window.
 */
package blob.dialogs;

import blob.app.Context;
import blob.config.Options;
import blob.dialog.Dialog;
import blob.layout.GridLayout;
import blob.model.ItemContext;
import blob.ui.Metrics;
import blob.values.ValueDisplay;
import blob.view.Element;

/** The values of a channel's processor: its output and input. */
public class OptionsDialog extends Dialog {
	private final ValueDisplay output, input;

	public OptionsDialog(Context<?> context, Options options, ItemContext<?> itemContext) {
		super(context);
		output = new ValueDisplay(context);
		input = new ValueDisplay(context);
		// Without a processor state both displays are shown with no source.
		if (options.processorState != null) {
			output.setSource(options.processorState.getOutput());
			input.setSource(options.processorState.getInput());
		}
		add(output);
		add(input);
	}

	@Override
	public Element buildContent() {
		GridLayout row = new GridLayout(0, Metrics.spacing);
		row.add(output);
		row.add(input);
		return row;
	}
}
