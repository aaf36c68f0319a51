package blob.desk;

import blob.strip.StripConfig;

/** The console's channels as the console setup configures them. */
public class DeskModel {
	public StripConfig inputs, auxes, buses, mains, matrices;
	public int userSignals;
}
