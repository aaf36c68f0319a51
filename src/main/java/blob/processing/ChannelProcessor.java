/*
 * Builds and feeds one channel's processing chain. createModule maps each module type code to a
 * module object, and getModuleOrder fixes the order of those types. pushState applies a raw state
 * block to the parameter values and, when allowed, echoes it back to the remote target. The two
 * constructors differ in the settings source they take and in the numeric argument and global
 * value they pass up.
 */
package blob.processing;

import blob.dynamics.DynamicEqModule;
import blob.dynamics.Limiter;
import blob.fxmodules.BucketBrigadeDelay;
import blob.fxmodules.DimensionChorus;
import blob.fxmodules.EchoEffect;
import blob.fxmodules.PitchDoubler;
import blob.fxmodules.TransientController;
import blob.module.DirectOutModule;
import blob.module.GateModule;
import blob.module.GraphicEqModule;
import blob.module.HighPassModule;
import blob.module.LowPassModule;
import blob.module.ParametricEqModule;
import blob.module.PreampModule;
import blob.fxchain.EffectDevice;
import blob.packet.codec.ReplyPacketA;
import blob.packet.codec.ReplyPacketBase;

public class ChannelProcessor extends EffectDevice {
   public ChannelProcessor(ChannelProcessorFactory factory, int slot, int index, blob.settings.DeviceSettings source, blob.remote.RemoteEngine engine, blob.observable.Value global) {
      super(factory, slot, index, source, engine, 37, global);
   }

   public ChannelProcessor(WideChannelFactory factory, int slot, int index, ReplyPacketA source, blob.remote.RemoteEngine engine) {
      super(factory, slot, index, source, engine, 65, null);
   }

   @Override
   public blob.core.Module<?> createModule(int type) {
      switch(type) {
      case 2:
         return new PreampModule(this);
      case 3:
         return new HighPassModule(this);
      case 4:
         return new LowPassModule(this);
      case 5:
         return new GateModule(this);
      case 7:
         return new ParametricEqModule(this);
      case 8:
         return new blob.module.CompressorModule(this);
      case 9:
         return new blob.module.DelayModule(this);
      case 12:
         return new DirectOutModule(this);
      case 13:
         return new DynamicEqModule(this);
      case 14:
         return new GraphicEqModule(this);
      case 16:
         return new blob.module.InsertModule(this);
      case 21:
         return new blob.dlivemodule.DuckerModule(this);
      case 26:
         return new PitchDoubler(this);
      case 28:
         return new blob.dynamics.MultibandCompressor(this, new blob.dlivemodels.DynamicsModels.Standard());
      case 29:
         return new blob.dynamics.DeEsser(this, new blob.dlivemodels.DynamicsModels.Extended());
      case 30:
         return new Limiter(this, new blob.dlivemodels.DynamicsModels.Extended());
      case 31:
         return new TransientController(this);
      case 34:
         return new BucketBrigadeDelay(this);
      case 35:
         return new blob.dynamics.ChannelLinkModule<>(this);
      case 36:
         return new EchoEffect(this);
      case 39:
         return new DimensionChorus(this);
      // Unlisted codes get a DefaultModule, including 0, which leads the module order.
      default:
         return new blob.core.DefaultModule(this);
      }
   }

   @Override
   public blob.core.ModuleEntry[] getModuleOrder() {
      // These 22 codes are 0 plus every code createModule handles, each listed once. The order
      // does not follow the numbers: for example, 2 (PreampModule) comes after 3, 4 and 5.
      return this.entriesFor(new int[]{0, 3, 4, 5, 2, 35, 9, 34, 36, 8, 7, 16, 12, 13, 14, 21, 31, 39, 26, 30, 29, 28});
   }

   public final void pushState(byte[] data) {
      // The state is applied locally before any reply, and the reply carries the same bytes
      // unchanged. With a read-only owner, or with settings that are not a ReplyPacketBase, the
      // update stays local.
      this.loadState(data);
      if(!((blob.remote.RemoteEngine)this.owner).isReadOnly() && this.settings instanceof ReplyPacketBase) {
         ((ReplyPacketBase)this.settings).reply(null, data, ((blob.remote.RemoteEngine)this.owner).getTarget());
      }
   }

   protected void loadState(byte[] data) {
      blob.io.ArrayBuffer reader = new blob.io.ArrayBuffer(data);
      reader.readShort();
      // Masking with 255 keeps the type in 0 to 255 instead of a negative byte value.
      int type = reader.readByte() & 255;
      reader.skip(19);
      // the remaining bytes hold one 16-bit value per parameter
      int count = (data.length - reader.position()) / 2;
      this.typeValue.set(Integer.valueOf(type), null);
      blob.data.DataNode[] values = this.values;
      // For example, a 30-byte block with the reader left at position 22 gives count 4; with ten
      // values, only the first four change and the rest keep their old values. An odd trailing
      // byte is dropped by the division.
      int limit = Math.min(values.length, count);

      for(int i = 0; i < limit; ++i) {
         values[i].set(Integer.valueOf(reader.readShort()), null);
      }

   }
}
