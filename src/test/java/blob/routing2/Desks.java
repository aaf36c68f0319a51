/*
 * Builds a DeskModel whose input, aux and bus strip counts and user signal count come from the
 * arguments. The main and matrix strips are fixed at one each.
 */
package blob.routing2;

import blob.desk.DeskModel;
import blob.strip.StripConfig;

/** The small desk the routing tests build their console on. */
public final class Desks {
	public static DeskModel desk(int inputs, int auxes, int buses, int userSignals) {
		DeskModel d = new DeskModel();
		d.inputs = new StripConfig("Ip", inputs);
		d.auxes = new StripConfig("Aux", auxes);
		d.buses = new StripConfig("Grp", buses);
		d.mains = new StripConfig("Main", 1);
		d.matrices = new StripConfig("Mtx", 1);
		d.userSignals = userSignals;
		return d;
	}

	private Desks() {}
}
