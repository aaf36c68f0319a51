/*
 * Factory through which BaseManager builds each StageBox component: command, opcode and channel id
 * tables, the packet source and handshake, scene and RTA managers, FX managers, the channel
 * mapper, gates, compressors and per-type mixers. Subclasses such as AhfxManager override the
 * non-final methods, often calling these versions and wrapping the result. Gate, compressor and
 * mixer methods choose by channel type. The input channel is compared by identity with
 * console.inputChannel and other types by numeric id, and unmatched types yield null.
 */
package blob.stagebox;

import blob.channel.ChannelType;
import blob.component.Commands;
import blob.component.Compressor;
import blob.component.Handshake;
import blob.component.TextTable;
import blob.console.ConsoleModel;
import blob.core.Context;
import blob.lookup.Lookup;
import blob.manager.AnalogueInput;
import blob.manager.BaseManager;
import blob.mapping.ChannelMapper;
import blob.mixer.FxManager;
import blob.mixer.Mixer;
import blob.mixing.TableMixer;
import blob.node.Node;
import blob.packet.ChannelIds;
import blob.packet.CommandIds;
import blob.packet.ConnectPacket;
import blob.packet.HeartbeatPacket;
import blob.packet.OpcodeTable;
import blob.packet.StringTable;
import blob.protocol.ChannelIdSet;
import blob.protocol.Opcodes;
import blob.protocol.PacketSource;
import blob.render.ObjectLookup;
import blob.render.SpriteLookup;
import blob.render.TileLookup;
import blob.render.TileLookupBase;
import blob.packet.codec.NameLookup;
import blob.packet.codec.ReplyPacketBase;
import blob.rta.RtaControlManager;
import blob.scene.SceneManager;
import blob.stageboxrta.StageBoxRtaControlManager;
import blob.stageboxscene.StageBoxSceneManager;
import blob.util.Numbers;

public class StageBoxManager extends BaseManager
{
  public StageBoxManager(final Context context, final ConsoleModel console)
  {
    super(context, console);
  }

  @Override
  public final Commands createCommands()
  {
    return new CommandIds();
  }

  @Override
  public Opcodes createOpcodes()
  {
    return new OpcodeTable();
  }

  @Override
  public ChannelIdSet createChannelIds()
  {
    return new ChannelIds();
  }

  @Override
  public final PacketSource createPacketSource()
  {
    return new HeartbeatPacket();
  }

  @Override
  public FxManager buildFxManager(final int profileId)
  {
    // Routes through createFxManager, so a subclass that overrides that method changes both;
    // AhfxManager overrides both anyway.
    return this.createFxManager(profileId);
  }

  public ReplyPacketBase createFxManager(final int profileId)
  {
    return new ReplyPacketBase(this.createNode("FX Manager " + Numbers.toText(profileId + 1)));
  }

  @Override
  public final Handshake createHandshake()
  {
    return new ConnectPacket();
  }

  @Override
  public final SceneManager createSceneManager()
  {
    return new StageBoxSceneManager(this.createNode("StageBox Scene Manager"));
  }

  @Override
  public final RtaControlManager createRtaControlManager()
  {
    return new StageBoxRtaControlManager(this.createNode("RTA Control Manager"));
  }

  @Override
  public final Node createAuxiliaryNode()
  {
    // StageBox consoles have no auxiliary node, so callers receive null.
    return null;
  }

  @Override
  public ChannelMapper createChannelMapper() {
    return new ChannelIdMapper(this.createNode("Channel Mapper"));
  }

  @Override
  public final TextTable createTextTable()
  {
    // Wraps whatever BaseManager returns in a StringTable. createTableNode and the type 8 mixer
    // both call this method, so each goes through the wrapping.
    return (TextTable)new StringTable().attach(super.createTextTable());
  }

  public final AnalogueInput createTSnakeInput(final int portId)
  {
    return this.register("StageBox TSnake Analogue Input, Number " + Numbers.toText(portId + 1), new AnalogueInput());
  }

  public final AnalogueInput createPortBTSnakeInput(final int portId, final int slotId)
  {
    // The slot number is plain portId + 1, while the number uses Numbers.toText. A comma follows
    // the slot for every portId except 1. portId 0 with slotId 2 gives "...Slot 1, Number"
    // followed by the text of 3, and portId 1 gives "...Slot 2 Number ...".
    String label = "StageBox Port B TSnake Analogue Input, Slot " + (portId + 1);
    if (portId != 1) {
      label += ",";
    }

    label += " Number " + Numbers.toText(slotId + 1);
    return this.register(label, new AnalogueInput());
  }

  @Override
  public final <X extends Node> X createGate(final ChannelType type, int index, int typeId)
  {
    // Only the console's input channel object gets a gate, registered with a HeartbeatPacket; any
    // other type returns null.
    if (type == this.console.inputChannel) {
      return (X)this.register(this.label("Gate, ", "Input Channel ", index, ""), typeId, new HeartbeatPacket());
    }
    return null;
  }

  @Override
  public Compressor createCompressor(final ChannelType type, int index, int typeId)
  {
    // Ignores every argument and returns a new CommandIds. createIntermediateCompressor calls this
    // method, so subclass overrides change its output too.
    return new CommandIds();
  }

  @Override
  public <X extends Node> X createIntermediateCompressor(final ChannelType type, int index, int typeId)
  {
    if (type == this.console.inputChannel) {
      // Input channels and type ids 4 to 7 get the compressor attached to a node whose label ends
      // in " - Intermediate". The two branches pass that suffix to label differently, and other
      // types return null.
      return this.createCompressor(type, index, typeId).attachAs(this.createNode(this.label("Compressor, ", type, index) + " - Intermediate", typeId));
    }

    if (type.id == 5 || type.id == 4 || type.id == 6 || type.id == 7) {
      return this.createCompressor(type, index, typeId).attachAs(this.createNode(this.label("Compressor, ", type, index, " - Intermediate"), typeId));
    }

    return null;
  }

  @Override
  public Lookup createLookup(int destination)
  {
    return new NameLookup(super.createLookup(destination));
  }

  @Override
  public Mixer createMixer(final ChannelType type, int index, int typeId)
  {
    if (type.id == 0) {
      return (Mixer)new TileLookupBase(this.console, type, index).attach(this.getInputMixerNode());
    }

    if (type.id == 3) {
      // The tile index is doubled, so FX return 3 uses 6.
      return (Mixer)new TileLookup(this.console, index << 1).attach(this.createNode("FX Return Mixer"));
    }

    if (type.id == 2) {
      return (Mixer)new SpriteLookup(this.console, type, this.toMixIndex(type, index)).attach(this.createNode("FX Send Mixer"));
    }

    if (type.id == 4 || type.id == 5 || type.id == 6 || type.id == 7) {
      return (Mixer)new ObjectLookup(this.console, type, this.toMixIndex(type, index)).attach(this.getMixMixerNode());
    }

    if (type.id == 8) {
      return (Mixer)new TableMixer(this.console, index).attach(this.createTextTable());
    }

    return null;
  }

  @Override
  public Mixer createMatrixProxy(int index)
  {
    // Always built on the input channel type, whatever the index.
    return (Mixer)new TileLookupBase(this.console, this.console.inputChannel, index).attach(this.createNode("Input to Matrix Proxy"));
  }

  @Override
  public final Node createTableNode()
  {
    return this.createTextTable();
  }
}
