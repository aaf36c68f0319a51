/*
 * A BaseScreen created with id 13 over the given mixer state; its build step sets the title
 * "Channels".
 */
package blob.channelscreen;

import blob.navigation.Navigator;
import blob.screens.BaseScreen;
import blob.state.MixerState;

/** Screen 13: the channels of the mixer state. */
public class ChannelScreen extends BaseScreen {

	public ChannelScreen(Navigator navigator, MixerState<?> host) {
		super(navigator, 13);
		mixerState = host;
	}

	@Override
	public void build() {
		screenContext.setTitle("Channels");
	}
}
