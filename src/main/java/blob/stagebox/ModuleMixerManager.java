/*
 * Narrows AhfxManager for a console whose inputs form mixer modules. Compressors wrap their
 * session in LoginIdsV2, channel ids come from ChannelIdsLegacy, and createMixer builds the Wide
 * and Final render variants. Type ids it does not match, such as 101, fall through to
 * AhfxManager.createMixer and from there to StageBoxManager. The final methods inherited from
 * AhfxManager stay as they are.
 */
package blob.stagebox;

import blob.ahfx.AhfxConsole;
import blob.channel.ChannelType;
import blob.component.Compressor;
import blob.console.ConsoleModel;
import blob.core.Context;
import blob.mixer.Mixer;
import blob.packet.BaseSession;
import blob.packet.ChannelIdsLegacy;
import blob.packet.LoginIdsV2;
import blob.protocol.ChannelIdSet;
import blob.render.TileLookupWithTextureFinal;
import blob.render.ObjectLookupFinal;
import blob.render.TextureLookup;
import blob.render.TileLookupWide;
import blob.util.Numbers;

public final class ModuleMixerManager extends AhfxManager {
    public ModuleMixerManager(Context context, ConsoleModel console) {
        super(context, console);
    }

    @Override
    public final Compressor createCompressor(ChannelType type, int index, int typeId) {
        final BaseSession baseSession = (BaseSession)new BaseSession().attach(this.createNode(this.label("Compressor, ", type, index), typeId));
        return new LoginIdsV2(baseSession);
    }

    @Override
    public final ChannelIdSet createChannelIds() {
        return new ChannelIdsLegacy();
    }

    @Override
    public final Mixer createMixer(final ChannelType type, int index, int typeId) {
        // The cast fails for any console that is not an AhfxConsole, before any type is checked.
        final AhfxConsole ahfxConsole = (AhfxConsole) this.console;

        if (type.id == 0) {
            // Input channels are grouped into mixer modules of eight.
            final int moduleId = index / 8;
            // Subtracting moduleId × 8 leaves index modulo 8. For example, input 19 gives module
            // 2, whose node label uses 3, and local index 3.
            index -= moduleId << 3;
            return (Mixer)new TileLookupWide(ahfxConsole, type, index).attach(this.createNode("Input Mixer Module, Number " + Numbers.toText(moduleId + 1)));
        }

        if (type.id == 102) {
            final TextureLookup input = (TextureLookup)new TextureLookup(ahfxConsole, type, index, 256).attach(this.createNode("AHFx Return to AHFX Proxy"));
            // As in AhfxManager, the tile index is doubled, so return 2 uses 4.
            return (Mixer)new TileLookupWithTextureFinal(ahfxConsole, index << 1, input).attach(this.createNode("AHFX Return Mixer"));
        }

        if (type.id == 3) {
            final TextureLookup input = (TextureLookup)new TextureLookup(ahfxConsole, type, index, 512).attach(this.createNode("Fx Return to AHFX Proxy"));
            return (Mixer)new TileLookupWithTextureFinal(ahfxConsole, index << 1, input).attach(this.createNode("FX Return Mixer"));
        }

        if (type.id == 4 || type.id == 5 || type.id == 6 || type.id == 7) {
            final TextureLookup input = (TextureLookup)new TextureLookup(ahfxConsole, type, index, 1024).attach(this.createNode("Mix To AHFX Proxy"));
            return (Mixer)new ObjectLookupFinal(ahfxConsole, type, this.toMixIndex(type, index), input).attach(this.getMixMixerNode());
        }

        // Reaches AhfxManager, which builds the AHFX send mixer for id 101 and hands anything else
        // on to StageBoxManager.
        return super.createMixer(type, index, typeId);
    }
}
