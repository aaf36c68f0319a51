/*
 * Preset record that adds a group and a slot number to the base preset's id, number and name.
 */
package blob.scenes;

import blob.presets.BasicPreset;

public final class PresetItem extends BasicPreset {

	public final int group;
	public final int slot;
	
	public PresetItem(int id, int number, String name, int group, int slot) {
		super(id, number, name);		
		this.group = group;
		this.slot = slot;
	}
}
