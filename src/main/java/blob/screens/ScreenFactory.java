package blob.screens;

import blob.navigation.Navigator;
import blob.screenbase.Screen;
import blob.state.MixerState;

/** Makes the screen for a stage id; null for a stage it has none for. */
public class ScreenFactory {
	protected final Navigator navigator;

	public ScreenFactory(Navigator navigator) {
		this.navigator = navigator;
	}

	public MixerState<?> getHost() {
		return navigator.state;
	}

	public <T extends Screen<?, ?, ?>> T create(int stage) {
		return null;
	}
}
