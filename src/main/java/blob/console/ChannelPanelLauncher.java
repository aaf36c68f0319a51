package blob.console;

import blob.context.UiContext;
import blob.settings.ChannelSettings;
import blob.state.MixerState;

/** Opens the panel of a channel slot. */
public interface ChannelPanelLauncher {
	void launch(UiContext context, ChannelSettings settings, int slot, MixerState<?> state);
}
