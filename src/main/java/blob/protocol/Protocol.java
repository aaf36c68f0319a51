package blob.protocol;

import blob.ahfx.AhfxConsole;

// what a driver speaks: the console's channel ranges its messages address
public abstract class Protocol {
	public abstract void describe(AhfxConsole console);
}
