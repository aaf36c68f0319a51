/*
 * Keeps the list of presets and recalls them on an output. Offline, the list is built once from
 * the host's preset library. Online, a message handler parses each device message and adds presets
 * of the accepted kind after storing them. Recalling selects the preset in the library group when
 * offline, or loads its stored bytes and replies through the group's output when online.
 */
package blob.scenes;

import blob.addressing.AddressSource;
import blob.collections.ObservableList;
import blob.data.MessageHandler;
import blob.device.PresetMessage;
import blob.host.Host;
import blob.library.LibraryEntry;
import blob.library.LibraryPreset;
import blob.library.PresetLibrary;
import blob.message.Message;
import blob.meta.Section;
import blob.output.OutputBank;
import blob.reply.ReplyHandler;
import blob.session.DeviceHost;
import blob.show.Preset;
import blob.show.PresetProvider;
import blob.storage.PresetStore;

import java.io.IOException;

@Section(name="presets")
public class PresetManager implements PresetProvider {
	static final class PresetMessageHandler extends MessageHandler {
		private final PresetManager manager;
		private PresetMessageHandler(String portName, PresetManager manager) {
			super(portName);
			this.manager = manager;
		}

		@Override
	    public final void onMessage(Message message) {
	        byte[] buffer = (byte[])message.payload;

	        final PresetMessage presetMessage = new PresetMessage();
	        presetMessage.parse(buffer);
	        
	        // Messages of any other kind are ignored.
	        if (presetMessage.kind != 1281)
	            return;
	        
	        manager.addPreset(presetMessage);	        
	    }

	}
	
	private static final String NAME = "PresetManager";
	private final ObservableList<Preset> presets = new ObservableList<>();
	private final Host<?> host;
	private final PresetLibrary<? extends LibraryEntry> presetSource;
	private final OutputBank<?> output;
	private final PresetStore presetSerializer;
	   
	public PresetManager(OutputBank output, final DeviceHost server, PresetStore presetSerializer) {		
		this.output = output;
		this.presetSerializer = presetSerializer;
		
		this.host = server;
		this.presetSource = server.presetLibrary;

		if (server.isOffline()) {
		    for (final LibraryPreset item: this.presetSource.getPresets()) {
		    	// The id is the list size, so ids run 0, 1, 2 in library order; group and slot are
		    	// 0.
		    	presets.add(new PresetItem(presets.size(), item.number, item.getName(), 0, 0));
		    }
		}
		else {
		    AddressSource addresses = output.getAddresses();			
	        // Online, presets arrive later through this handler instead of being listed here.
	        final PresetMessageHandler listener = new PresetMessageHandler(addresses.address(259), this);
	        server.getRouter().register(listener, 1);
		}
	}

	final void addPreset(final PresetMessage presetMessage) {	    
		// The item's group is taken from the message kind. The item is listed only after the store
		// saves it. On IOException it is dropped, and since the list size is unchanged, the next
		// preset reuses the same id.
		final PresetItem item = new PresetItem(presets.size(), presetMessage.number, presetMessage.name, presetMessage.kind, presetMessage.slot);
        try {
			presetSerializer.save(presetMessage, item);
		} catch (IOException e) {
			// not kept: not listed
			return;
		}
        
        presets.add(item);
    }

	@Override
	public final ObservableList<Preset> createList() {
		return new ObservableList<Preset>();
	}

	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final void recallPreset(int group, int number) {
		// Matches by number alone across all presets; only the first match is applied, to the
		// given group.
		for (final Preset item: this.presets) {
			if (item.getNumber() != number)
				continue;
			
			applyPreset(item, group);
			break;									
		}
	}

	@Override
	public final void applyPreset(Preset item, int group) {
		if (host.isOffline()) {
		    presetSource.groups[group].selectedPreset.set(item.getNumber(), null);			    
		}
		else {
		    // Both the offline and the message paths create PresetItem entries, so the cast holds
		    // for items taken from this list.
		    final PresetItem pitem = (PresetItem)item;
		    byte[] presetData = new byte[0];
            try {
                // A load failure ends the recall without sending anything.
                presetData = presetSerializer.load(pitem);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
		    ((ReplyHandler)(output.getOutput(group))).reply(pitem, presetData, host.getRouter());		
		}		
	}
	
	@Override
	public final void onPresetRenamed (int number, int group, String name) {
		
	}

	@Override
	public final Iterable<? extends Preset> getPresets(int group) {
		return this.presets;
	}

	@Override
	public final void onPresetRemoved(Preset sender) {
	}

	@Override
	public final void onPresetRecalled(Preset item, int group) {
	}


}
