package blob.routing;

import blob.patchbay.Chain;
import blob.patchbay.Network;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.render.Canvas;
import blob.util.Pair;

/** A row of the matrix: the source (a chain's id and a port's number) that patches a network. */
public class SegmentBase {
	protected final Network network;
	/** The context chains are looked up in. */
	protected RouteContext<Port> routing;
	/** The current source port, its segment and its position there; null, null, -1 when none. */
	protected Port anchor;
	protected RouteModel.Segment segment;
	protected int row = -1;
	private RouteModel.Route route;

	public SegmentBase(Network network) {
		this.network = network;
	}

	/** Patches the network from the port of the chain. */
	public void place(Chain<Port> chain, Port port) {
		network.getGroupParam().set(chain.id, this);
		network.getInputParam().set(port.number, this);
		if (route != null)
			find();
	}

	/** Takes the port of index i of the segment as current if it patches the network. */
	protected boolean pick(RouteModel.Segment r, int i) {
		if (r.chain.id != network.getGroupParam().get() || i != network.getInputParam().get() - 1)
			return false;
		for (int k = 0; k < r.chain.ports.size(); k++) {
			if (r.chain.ports.get(k).index == i) {
				segment = r;
				row = k;
				anchor = r.chain.ports.get(k);
				return true;
			}
		}
		return false;
	}

	public void attach(RouteModel.Route route, RouteContext<Port> ctx) {
		this.route = route;
		routing = ctx;
		find();
	}

	private void find() {
		anchor = null;
		segment = null;
		row = -1;
		for (RouteModel.Segment r : route.segments)
			for (int i = 0; i < r.chain.ports.size(); i++)
				if (pick(r, i))
					return;
	}

	/** Draws the current source's marker in the view's row index. */
	void draw(Canvas canvas, RouteListView view, int index) {
		if (anchor != null)
			view.drawInput(canvas, segment, row, index);
	}

	public Pair<RouteModel.Segment, Port> current() {
		return new Pair<>(segment, anchor);
	}

	public void dispose() {
		route = null;
		anchor = null;
		segment = null;
	}
}
