package blob.storage;

import blob.device.PresetMessage;
import blob.show.Preset;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

// keeps the data of the device's presets in a folder, one file per preset number
public class PresetStore {
	private final File folder;

	public PresetStore(File folder) {
		this.folder = folder;
	}

	public void save(PresetMessage message, Preset item) throws IOException {
		folder.mkdirs();
		Files.write(file(item), message.data);
	}

	public byte[] load(Preset item) throws IOException {
		return Files.readAllBytes(file(item));
	}

	private java.nio.file.Path file(Preset item) {
		return new File(folder, item.getNumber() + ".preset").toPath();
	}
}
