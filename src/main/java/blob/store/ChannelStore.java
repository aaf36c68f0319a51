package blob.store;

import blob.addressing.AddressMap;
import blob.channel.ChannelType;
import blob.component.Compressor;
import blob.mapping.ChannelMapper;

// what an engine keeps of the console's channels: its id map, compressors and listing entries
public abstract class ChannelStore {
	public abstract ChannelMapper createChannelMapper();

	public abstract Compressor createCompressor(ChannelType type, int index, int typeId);

	public StoreEntry getInputEntry(int index) {
		return new StoreEntry(0, index);
	}

	// the paired channels run on in one index over their groups
	public StoreEntry getPairedEntry(int index) {
		return new StoreEntry(1, index);
	}

	public StoreEntry getBankEntry(int bank, int slot) {
		return new StoreEntry(2 + bank, slot);
	}

	public String getLibraryRoot() {
		return "library";
	}

	// the rack scenes' messages
	public AddressMap addressMap() {
		return new AddressMap("Rack Scene Manager");
	}
}
