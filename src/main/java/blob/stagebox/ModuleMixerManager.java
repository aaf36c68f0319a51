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
    public ModuleMixerManager(Context renderer, ConsoleModel manager) {
        super(renderer, manager);
    }

    @Override
    public final Compressor createCompressor(ChannelType command, int strider, int typeId) {
        final BaseSession baseSession = (BaseSession)new BaseSession().attach(this.createNode(this.label("Compressor, ", command, strider), typeId));
        return new LoginIdsV2(baseSession);
    }

    @Override
    public final ChannelIdSet createChannelIds() {
        return new ChannelIdsLegacy();
    }

    @Override
    public final Mixer createMixer(final ChannelType command, int strider, int typeId) {
        final AhfxConsole gl = (AhfxConsole) this.console;

        if (command.id == 0) {
            // Input channels are grouped into mixer modules of eight.
            final int moduleId = strider / 8;
            strider -= moduleId << 3;
            return (Mixer)new TileLookupWide(gl, command, strider).attach(this.createNode("Input Mixer Module, Number " + Numbers.toText(moduleId + 1)));
        }

        if (command.id == 102) {
            final TextureLookup input = (TextureLookup)new TextureLookup(gl, command, strider, 256).attach(this.createNode("AHFx Return to AHFX Proxy"));
            return (Mixer)new TileLookupWithTextureFinal(gl, strider << 1, input).attach(this.createNode("AHFX Return Mixer"));
        }

        if (command.id == 3) {
            final TextureLookup input = (TextureLookup)new TextureLookup(gl, command, strider, 512).attach(this.createNode("Fx Return to AHFX Proxy"));
            return (Mixer)new TileLookupWithTextureFinal(gl, strider << 1, input).attach(this.createNode("FX Return Mixer"));
        }

        if (command.id == 4 || command.id == 5 || command.id == 6 || command.id == 7) {
            final TextureLookup input = (TextureLookup)new TextureLookup(gl, command, strider, 1024).attach(this.createNode("Mix To AHFX Proxy"));
            return (Mixer)new ObjectLookupFinal(gl, command, this.toMixIndex(command, strider), input).attach(this.getMixMixerNode());
        }

        return super.createMixer(command, strider, typeId);
    }
}
