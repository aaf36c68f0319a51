package blob.screens;

import blob.context.UiContext;
import blob.navigation.Navigator;
import blob.screenbase.Screen;
import blob.state.MixerState;

/** A screen shown in the navigator's context over its mixer state. */
public abstract class BaseScreen extends Screen<UiContext, MixerState<?>, Navigator> {

	protected BaseScreen(Navigator navigator, int id) {
		super(navigator, id, navigator.context, navigator.state);
	}
}
