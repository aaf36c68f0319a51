package blob.dialogs;

import blob.app.Context;
import blob.labels.Label;
import blob.ui.Metrics;
import blob.view.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A dialog with a title label, a heading, a body and a row of buttons under it; a button runs its action, then closes the dialog. */
public class Dialog extends blob.dialog.Dialog {
	public final Label title;
	public String heading;
	private final List<Label> buttons = new ArrayList<>();

	public Dialog(Context<?> context, String title) {
		super(context);
		this.title = new Label(context, title);
		setTitle(title);
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public void setBody(Element body) {
		add(body);
	}

	public void addPrimaryButton(String text, Consumer<Dialog> action) {
		addButton(text, action);
	}

	/** A null action only closes. */
	public void addButton(String text, Consumer<Dialog> action) {
		Label button = new Label(context, text) {
			@Override
			public boolean touchDown(float px, float py, int b) {
				return true;
			}

			@Override
			public void touchUp(float px, float py, int b) {
				if (action != null)
					action.accept(Dialog.this);
				Dialog.this.dispose();
			}
		};
		buttons.add(button);
		add(button);
	}

	@Override
	public void layout() {
		super.layout();
		for (int i = 0; i < buttons.size(); i++)
			buttons.get(i).setBounds(x + i * Metrics.unitWidth, y + height - Metrics.unitHeight, Metrics.unitWidth, Metrics.unitHeight);
	}
}
