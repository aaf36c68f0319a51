/*
 * Runs the base mixer section: it reacts to lifecycle callbacks and builds the channel store,
 * handlers, listings, tables and views the framework asks for. State comes first: onStateCreated
 * builds the control handler and channel sync from the state's channel map, and onStateLoaded
 * registers a PresetManager in the shared registry. onConnected then resets strip controls and,
 * unless the connection is passive, adds a parameter layout. Several factory methods fetch the
 * StageBoxManager from the registry on each call rather than keeping it in a field, and subclasses
 * swap the store, effect factory and parameter table.
 */
package blob.engine;

import blob.control.Network;
import blob.stagebox.ChannelIdMapper;
import blob.handlers.ChannelHandler;
import blob.processing.ChannelProcessorFactory;
import blob.state.MixerState;
import blob.strip.StripGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseEngine extends blob.mixer.MixerEngine {
   /**
    * Set only in onStateCreated; getControlHandler returns null until then.
    */
   private ChannelHandler controlHandler;
   /**
    * Set only in onStateCreated; before that, getSyncables returns an array holding one null.
    */
   private blob.dlivesync.DLiveChannelSync channelSync;

   public BaseEngine(blob.model.MixerModel model) {
      super(model);
   }

   @Override
   public void onConnected(blob.session.Session session, blob.connection.ConnectionInfo info) {
      // Superclass work runs before the resets and layout below; UfxEngine relies on this order by
      // calling this method before it builds its bindings.
      super.onConnected(session, info);
      blob.channel.Channel[] channels = this.channels;
      int channelCount = channels.length;

      // reset every control of every strip group to 20
      for(int i = 0; i < channelCount; ++i) {
         StripGroup[] groups = channels[i].getStripGroups();
         int groupCount = groups.length;

         for(int j = 0; j < groupCount; ++j) {
            StripGroup group = groups[j];
            Network[] controls = group.getControls();
            int controlCount = controls.length;

            for(int k = 0; k < controlCount; ++k) {
               // Every side control and then the group's main control get the same value, so a
               // group with no side controls still has its main control reset.
               controls[k].getValue().set(Integer.valueOf(20), null);
            }

            group.mainControl.getValue().set(Integer.valueOf(20), null);
         }
      }

      // A passive connection skips the layout, so no MAIN-layer entry is added for it.
      if(!info.options.passive) {
         MixerState state = this.registry.get(MixerState.class);
         // The layout is built from the current state's channel map, so a MixerState must be
         // retrievable from the registry when a non-passive connection arrives.
         blob.layout.LayoutSet.Entry entry = (new blob.fxlayout.ParamLayout(this, state.getChannelMap())).build();
         this.layoutRegistry.add(entry, blob.core.Layers.MAIN.id);
      }
   }

   @Override
   public final void onStateLoaded(MixerState state, blob.session.Session session) {
      // Registered here so that UfxEngine.onConnected can fetch the PresetManager from the
      // registry when it builds insert bindings.
      this.registry.register(new blob.rack.PresetManager(state, this));
   }

   private blob.dlivedevice.DLiveStatusModel buildStatusModel() {
      blob.stagebox.StageBoxManager store = this.registry.get(blob.stagebox.StageBoxManager.class);
      return new blob.dlivedevice.DLiveStatusModel(this, store);
   }

   @Override
   public blob.store.ChannelStore createChannelStore(blob.state.StateSource source) {
      // Subclasses replace this store: UfxEngine returns an AhfxManager and GTgEngine a
      // ModuleMixerManager.
      return new blob.stagebox.StageBoxManager(source, (blob.transport.Transport)this.transport);
   }

   @Override
   public final void onStateCreated(MixerState state) {
      // The cast requires the state's channel map to be a ChannelIdMapper. The same mapper is
      // shared by the control handler, its binding and the channel sync, and all of them write
      // through this.output.
      ChannelIdMapper mapper = (ChannelIdMapper)state.getChannelMap();
      this.controlHandler = new blob.dlivesync.DLiveControlHandler(mapper, this.output, this);
      this.bindHandler(mapper, this.controlHandler);
      this.channelSync = new blob.dlivesync.DLiveChannelSync(state, mapper, this.output, this);
   }

   @Override
   public final blob.ui.DeviceView createDeviceView(blob.device.DeviceInfo info) {
      return new blob.dliveui.DLiveDeviceView(this, info);
   }

   @Override
   public final blob.scene.SceneReader createSceneReader(blob.scenefile.SceneFile file) {
      return new blob.dlivescene.DLiveSceneReader(file);
   }

   @Override
   public final blob.syncable.Syncable[] getSyncables() {
      return new blob.syncable.Syncable[]{this.channelSync};
   }

   @Override
   public final blob.listing.ChannelListing createListing(blob.channel.Channel channel, int index) {
      return new blob.dlivelisting.DLiveChannelListing(this, channel, index);
   }

   @Override
   public final blob.control.ControlHandler getControlHandler() {
      return this.controlHandler;
   }

   private blob.dlivemeter.DLiveMeterModel buildMeterModel() {
      return new blob.dlivemeter.DLiveMeterModel(this.meterFeed);
   }

   @Override
   public final blob.status.StatusBar createStatusBar() {
      blob.status.StatusBar bar = new blob.status.StatusBar(this.transport);
      bar.addItem(blob.status.StatusItems.Ref.of(0, 0));
      bar.addItem(blob.status.StatusItems.Ref.of(3, 0));
      return bar;
   }

   @Override
   public final blob.scenebank.SceneProvider createSceneProvider() {
      blob.stagebox.StageBoxManager store = this.registry.get(blob.stagebox.StageBoxManager.class);
      return new blob.rack.RackScenes(store, this);
   }

   @Override
   public blob.paramtable.ParamTable createParamTable() {
      return new blob.tables.MixerParamTable(this);
   }

   @Override
   public blob.effect.EffectFactory<?> createEffectFactory() {
      return new ChannelProcessorFactory(this);
   }

   @Override
   public final List<blob.listing.ListingGroup> createListingGroups() {
      blob.stagebox.StageBoxManager store = this.registry.get(blob.stagebox.StageBoxManager.class);
      // Groups enter the returned list in the order 0, 5, 6, 2, 3, 4, not in numeric order of
      // their ids. In all, 64 + 2 × 32 + 3 × 128 = 512 items are created, each wired to the same
      // output, executor and event bus.
      List groups = new ArrayList<>();
      blob.listing.ListingGroup inputGroup = new blob.listing.ListingGroup(0);
      groups.add(inputGroup);

      for(int i = 0; i < 64; ++i) {
         blob.store.StoreEntry entry = store.getInputEntry(i);
         inputGroup.items.add(new blob.dliveitem.DLiveListingItem(entry, this.output, this.executor, this.eventBus));
      }

      blob.listing.ListingGroup firstPairGroup = new blob.listing.ListingGroup(5);
      groups.add(firstPairGroup);
      blob.listing.ListingGroup secondPairGroup = new blob.listing.ListingGroup(6);
      groups.add(secondPairGroup);
      // one running index spans both paired groups
      int index = 0;
      blob.listing.ListingGroup[] pairGroups = new blob.listing.ListingGroup[]{firstPairGroup, secondPairGroup};

      for(int group = 0; group < 2; ++group) {
         for(int slot = 0; slot < 32; ++slot) {
            // For example, group 1, slot 0 reads paired entry 32, so the second pair group holds
            // entries 32 to 63.
            blob.store.StoreEntry entry = store.getPairedEntry(index++);
            pairGroups[group].items.add(new blob.dliveitem.DLiveListingItem(entry, this.output, this.executor, this.eventBus));
         }
      }

      blob.listing.ListingGroup firstBankGroup = new blob.listing.ListingGroup(2);
      groups.add(firstBankGroup);
      blob.listing.ListingGroup secondBankGroup = new blob.listing.ListingGroup(3);
      groups.add(secondBankGroup);
      blob.listing.ListingGroup thirdBankGroup = new blob.listing.ListingGroup(4);
      groups.add(thirdBankGroup);
      blob.listing.ListingGroup[] bankGroups = new blob.listing.ListingGroup[]{firstBankGroup, secondBankGroup, thirdBankGroup};

      for(int bank = 0; bank < 3; ++bank) {
         for(int slot = 0; slot < 128; ++slot) {
            // Bank and slot are passed separately, so each of the three bank groups holds slots 0
            // to 127 of its own bank.
            blob.store.StoreEntry entry = store.getBankEntry(bank, slot);
            bankGroups[bank].items.add(new blob.dliveitem.DLiveListingItem(entry, this.output, this.executor, this.eventBus));
         }
      }

      return groups;
   }

   @Override
   public final blob.library.LibraryManager createLibraryManager() {
      blob.store.ChannelStore store = this.registry.get(blob.stagebox.StageBoxManager.class);
      return new blob.dlivelibrary.DLiveLibraryManager(this, store.getLibraryRoot());
   }

   @Override
   public final blob.extras.ExtraPanel createExtraPanel() {
      return null;
   }

   @Override
   public final int getModelCode() {
      return 28;
   }

   @Override
   public final blob.meter.MeterModel createMeterModel() {
      return this.buildMeterModel();
   }

   @Override
   public final blob.status.StatusModel createStatusModel() {
      return this.buildStatusModel();
   }
}
