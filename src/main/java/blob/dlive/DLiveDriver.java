/*
 * Registers one mixer family with the driver framework: fixed identifiers, a device probe, an
 * address parser, name lists, a protocol and a single model entry. When a model instance is built,
 * createModels returns three sections (SectionOne, SectionUfx, SectionGTg) that share the driver
 * context and the same index. Each of those sections then contributes its own engine and address
 * set to the one mixer.
 */
package blob.dlive;

import java.util.Collections;
import java.util.List;

public final class DLiveDriver extends blob.driver.MixerDriver {
   public DLiveDriver() {
      super("dLive");
   }

   @Override
   public final int getTypeId() {
      return 11;
   }

   @Override
   public final String getResourceKey() {
      return "ah_dlive";
   }

   @Override
   public final int getRevision() {
      return 1;
   }

   @Override
   public final blob.discovery.DeviceProbe createProbe(blob.net.Endpoint endpoint, blob.device.DeviceInfo info) {
      return new blob.dlivedevice.DLiveDeviceProbe(endpoint);
   }

   @Override
   public final blob.address.Address parseAddress(String text) {
      return blob.address.Addresses.parse(text);
   }

   @Override
   public final List<blob.driver.ModelEntry> getModels() {
      return Collections.singletonList(new blob.driver.ModelEntry("dLive", 0));
   }

   @Override
   public final blob.enums.ValueList<String>[] createNameLists() {
      return blob.naming.NameLists.create(64, 32);
   }

   @Override
   public final blob.protocol.Protocol createProtocol() {
      return new blob.dliveprotocol.DLiveProtocol();
   }

   @Override
   public final String getShortName() {
      return "dlive";
   }

   @Override
   public final blob.model.MixerModel[] createModels(int index) {
      return new blob.model.MixerModel[]{new SectionOne(this.context, index), new SectionUfx(this.context, index), new SectionGTg(this.context, index)};
   }
}
