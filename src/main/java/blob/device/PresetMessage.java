package blob.device;

import blob.bytes.Buffer;
import blob.util.Texts;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// a preset the device reports: kind, number, slot (shorts), a 32-byte name, then the preset's data
public final class PresetMessage {
	public int kind, number, slot;
	public String name;
	public byte[] data;

	public void parse(byte[] buffer) {
		kind = Buffer.Shorts.get(buffer, 0);
		number = Buffer.Shorts.get(buffer, 2);
		slot = Buffer.Shorts.get(buffer, 4);
		name = Texts.clean(new String(buffer, 6, 32, StandardCharsets.UTF_8));
		data = Arrays.copyOfRange(buffer, 38, buffer.length);
	}
}
