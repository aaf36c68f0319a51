/*
 * Opens a ChannelDialog for the channel at slot in the mixer state, choosing its starting view
 * from the settings' view mode.
 */
package blob.mixer.ui;

import blob.channel.ChannelDialog;
import blob.channels.Channel;
import blob.console.ChannelPanelLauncher;
import blob.context.UiContext;
import blob.settings.ChannelSettings;
import blob.state.MixerState;

public class PanelLauncher implements ChannelPanelLauncher {
    @Override
    public final void launch(final UiContext context, final ChannelSettings settings, final int slot, final MixerState state) {
        final Channel channel = state.channels[slot];
        final int viewIndex = toViewIndex(settings.viewMode);

        final ChannelDialog panel = new ChannelDialog(context, channel, state, viewIndex);

        panel.open();
    }

    /**
     * Maps view modes 9, 10, 11, 12 and 40 to view indices 3, 4, 5, 7 and 6; for example mode 12
     * gives 7, and any other mode gives 1.
     */
    public int toViewIndex(final int viewMode) {
        switch (viewMode) {
            case 9:
                return 3;

            case 10:
                return 4;

            case 11:
                return 5;

            case 12:
                return 7;

            case 40:
                return 6;
        }

        return 1;
    }
}
