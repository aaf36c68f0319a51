package blob.world;

import blob.console.ConsoleModel;
import blob.layout.GridLayout;

/** A console with AHFX channels: layout is their range. */
public class WorldContext extends ConsoleModel {
	public GridLayout layout;
}
