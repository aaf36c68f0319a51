package blob.navigation;

import blob.context.UiContext;
import blob.screenbase.Screen;
import blob.state.MixerState;

/** Opens screens in one context over the mixer state, closing the one shown before. */
public class Navigator {
	public final UiContext context;
	public MixerState<?> state;
	public Screen<?, ?, ?> current;

	public Navigator(UiContext context, MixerState<?> state) {
		this.context = context;
		this.state = state;
	}

	public void open(Screen<?, ?, ?> screen) {
		close();
		current = screen;
		screen.build();
	}

	/** Closes the screen shown; false if none was. */
	public boolean close() {
		if (current == null)
			return false;
		current.onClose();
		current = null;
		return true;
	}
}
