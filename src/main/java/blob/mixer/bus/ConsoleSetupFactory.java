/*
 * Creates screens by numeric stage: 13 gives a ChannelScreen bound to the host, 101 gives
 * ConsoleSetupScreen, and any other stage goes to the base ScreenFactory.
 */
package blob.mixer.bus;

import blob.channelscreen.ChannelScreen;
import blob.navigation.Navigator;
import blob.screenbase.Screen;
import blob.screens.ScreenFactory;

public class ConsoleSetupFactory extends ScreenFactory {

    public ConsoleSetupFactory(final Navigator navigator) {
        super(navigator);
    }

    @Override
    public <T extends Screen<?, ?, ?>> T create(final int stage) {
        if (stage == 13)
            return (T) new ChannelScreen(navigator, getHost());

        // 101 is the id ConsoleSetupScreen passes to its base constructor.
        if (stage == 101)
            return (T) new blob.mixer.bus.ConsoleSetupScreen(navigator);

        return super.create(stage);
    }
}
