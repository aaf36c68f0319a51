/*
 * A preset whose id, number and name are fixed when it is built. Only the number is exposed
 * through Preset.
 */
package blob.presets;

import blob.show.Preset;

public class BasicPreset implements Preset {
	public final int id;
	public final int number;
	public final String name;

	public BasicPreset(int id, int number, String name) {
		this.id = id;
		this.number = number;
		this.name = name;
	}

	@Override
	public int getNumber() {
		return number;
	}
}
