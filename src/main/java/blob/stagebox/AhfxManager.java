/*
 * Builds the component variants for a StageBox console with AHFX channels, replacing or wrapping
 * what StageBoxManager would create. The channel mapper and the lookup are first built by the base
 * class and then wrapped, so their results sit on top of the base behaviour. createMixer and
 * getChannelPrefix handle type ids 101 and 102 and some shared ids themselves, and pass every
 * other id to StageBoxManager. createMixer needs the console given to the constructor to be an
 * AhfxConsole.
 */
package blob.stagebox;

import blob.ahfx.AhfxConsole;
import blob.channel.ChannelType;
import blob.colour.NameColourManager;
import blob.component.Compressor;
import blob.component.Messages;
import blob.console.ConsoleModel;
import blob.core.Context;
import blob.lookup.Lookup;
import blob.mapping.ChannelMapper;
import blob.mixer.FxManager;
import blob.mixer.Mixer;
import blob.node.Node;
import blob.packet.LoginIds;
import blob.packet.BaseSession;
import blob.packet.ChannelIdsAlt;
import blob.packet.ItemRecord;
import blob.packet.MessageStrings;
import blob.packet.OpcodeTableV2;
import blob.packet.ProfileSession;
import blob.protocol.ChannelIdSet;
import blob.protocol.Opcodes;
import blob.render.AhfxSendMixer;
import blob.render.TileLookupWithTexture;
import blob.render.ObjectLookupExt;
import blob.render.TextureLookup;
import blob.render.TileLookupExt;
import blob.packet.codec.NameLookupShort;
import blob.packet.codec.ReplyPacketA;
import blob.packet.codec.ReplyPacketB;
import blob.packet.codec.ReplyPacketBase;
import blob.util.Numbers;

/**
 * Manager for a StageBox with AHFX channels.
 */
public class AhfxManager extends StageBoxManager
{
  public AhfxManager(final Context context, final ConsoleModel console)
  {
    super(context, console);
  }

  @Override
  public final ReplyPacketA createAhfxManager(final int profileId)
  {
    return new ReplyPacketA(this.createNode("AHFX Manager " + Numbers.toText(profileId + 1)));
  }

  /**
   * Shared by createFxManager and buildFxManager, so both return a ReplyPacketB on a node labelled
   * with profileId + 1; for example, profile 0 passes 1.
   */
  private ReplyPacketB createAhfxFxManager(final int profileId)
  {
    return new ReplyPacketB(this.createNode("FX Manager " + Numbers.toText(profileId + 1)));
  }

  @Override
  public final ReplyPacketBase createFxManager(final int profileId)
  {
    return this.createAhfxFxManager(profileId);
  }

  @Override
  public final FxManager buildFxManager(final int profileId)
  {
    return this.createAhfxFxManager(profileId);
  }

  @Override
  public final Messages createMessages()
  {
    return new MessageStrings();
  }

  @Override
  public final Opcodes createOpcodes()
  {
    return new OpcodeTableV2();
  }

  @Override
  public ChannelIdSet createChannelIds()
  {
    return new ChannelIdsAlt();
  }

  @Override
  public final ChannelMapper createChannelMapper() {
    // Wraps the base ChannelIdMapper, so channel ids come out one higher than the base formula and
    // the base id becomes 4457.
    return new OffsetChannelIdMapper(super.createChannelMapper());
  }

  @Override
  public final Lookup createLookup(final int destination)
  {
    // The base method already wraps the lookup in NameLookup, so the result is NameLookupShort
    // around NameLookup around the BaseManager lookup.
    return new NameLookupShort(super.createLookup(destination));
  }

  @Override
  public final Mixer createMatrixProxy(final int index) {
    // No matrix proxy is built for this console, so callers get null instead of the input-channel
    // proxy that StageBoxManager creates.
    return null;
  }

  @Override
  public final NameColourManager createNameColourManager(final ChannelType type, final int index)
  {
    final Node owner = this.createNode(this.getChannelPrefix(type) + "Name Colour Manager");
    return new AhfxNameColour(this.console, owner, type, index);
  }

  @Override
  public final <X extends Node> X createIntermediateCompressor(final ChannelType type, int index, int typeId)
  {
    // Delegates unchanged. Being final here stops ModuleMixerManager from overriding it.
    return super.createIntermediateCompressor(type, index, typeId);
  }

  @Override
  public final ProfileSession createDynamics(final ChannelType type, int index, int typeId)
  {
    // Type id 101 gets the send label, and every other type, including 102, is labelled as a
    // return; createParametricEq splits its labels the same way.
    if (type.id == 101) {
      return this.register("AHFX Dynamics, FX Channel " + Numbers.toText(index + 1), typeId, new ProfileSession());
    }

    return this.register("RETURN AHFX Dynamics, FX Channel " + Numbers.toText(index + 1), typeId, new ProfileSession());
  }

  @Override
  public final ItemRecord createParametricEq(final ChannelType type, int index, int typeId)
  {
    if (type.id == 101) {
      return this.register("Parametric EQ Send, AHFX Channel " + Numbers.toText(index + 1), typeId, new ItemRecord());
    }

    return this.register("Parametric EQ, AHFX Channel " + Numbers.toText(index + 1), typeId, new ItemRecord());
  }

  @Override
  public Compressor createCompressor(final ChannelType type, int index, int typeId)
  {
    // The session is attached to a node labelled for this channel and then wrapped in LoginIds;
    // ModuleMixerManager repeats this with LoginIdsV2.
    final BaseSession baseSession = (BaseSession)new BaseSession().attach(this.createNode(this.label("Compressor, ", type, index), typeId));
    return new LoginIds(baseSession);
  }

  @Override
  public Mixer createMixer(ChannelType type, int index, int typeId)
  {
    // The cast runs before any branch, so it throws ClassCastException for a console that is not
    // an AhfxConsole, even when the type falls through to the base class.
    final AhfxConsole ahfxConsole = (AhfxConsole)this.console;

    if (type.id == 0) {
      return (Mixer)new TileLookupExt(ahfxConsole, type, index, (TextureLookup)new TextureLookup(ahfxConsole, type, index).attach(this.createNode("Input to AHFX Proxy"))).attach(this.getInputMixerNode());
    }

    if (type.id == 101) {
      return (Mixer)new AhfxSendMixer(ahfxConsole, ahfxConsole.ahfxSendChannel, index).attach(this.createNode("AHFX Send Mixer"));
    }

    if (type.id == 102) {
      // Return mixers use tile index index << 1, so return 3 uses 6. The proxy TextureLookup
      // differs only in its last argument: 256 here, 512 for type 3 and 1024 for types 4 to 7.
      return (Mixer)new TileLookupWithTexture(ahfxConsole, index << 1, (TextureLookup)new TextureLookup(ahfxConsole, type, index, 256).attach(this.createNode("AHFx Return to AHFX Proxy"))).attach(this.createNode("AHFX Return Mixer"));
    }

    if (type.id == 3) {
      return (Mixer)new TileLookupWithTexture(ahfxConsole, index << 1, (TextureLookup)new TextureLookup(ahfxConsole, type, index, 512).attach(this.createNode("Fx Return to AHFX Proxy"))).attach(this.createNode("FX Return Mixer"));
    }

    if (type.id == 4 || type.id == 5 || type.id == 6 || type.id == 7) {
      final TextureLookup input = (TextureLookup)new TextureLookup(ahfxConsole, type, index, 1024).attach(this.createNode("Mix To AHFX Proxy"));
      return (Mixer)new ObjectLookupExt(ahfxConsole, type, this.toMixIndex(type, index), input).attach(this.getMixMixerNode());
    }

    // Type ids 2 and 8 reach StageBoxManager's FX send and table mixers, and any other unmatched
    // id gets null from there.
    return super.createMixer(type, index, typeId);
  }

  @Override
  public final String getChannelPrefix(final ChannelType type)
  {
    // createNameColourManager appends "Name Colour Manager" to this prefix to label its node.
    if (type.id == 101) {
      return "Stereo AHFX Send Channel ";
    }

    if (type.id == 102) {
      return "AHFX Return Channel ";
    }

    return super.getChannelPrefix(type);
  }

}
