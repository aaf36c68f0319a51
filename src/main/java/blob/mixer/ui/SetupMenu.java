/*
 * Extends the base setup menu: after its items, adds Play/Rec only when at least one USB drive is
 * present, then always ends with Mixer Setup.
 */
package blob.mixer.ui;

import blob.context.UiContext;
import blob.menu.MenuBuilder;
import blob.setup.BaseSetupMenu;

public class SetupMenu extends BaseSetupMenu {

    public SetupMenu(final UiContext context) {
        super(context);
    }

    @Override
    public void buildMenu(final MenuBuilder dest) {
        super.buildMenu(dest);

        if(context.usbDrives.length > 0)
            dest.addItem(28, "Play/Rec", "usb_stick", 2);

        dest.addItem(35, "Mixer Setup", "wing_ch_0005", 2);
    }
}
