package blob.routing;

import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;

import java.util.ArrayList;
import java.util.List;

/** The routing matrix's model: a route of segments, one a chain of source ports. */
public final class RouteModel {

	/** Makes the routing context the selectors look chains up in. */
	public interface Sources {
		RouteContext<Port> createContext();
	}

	public static final class Route {
		public final List<Segment> segments = new ArrayList<>();
		public final Sources network;

		/** A segment a chain of the sources; a chain not expanded is collapsed. */
		public Route(RouteContext<Port> sources) {
			for (Chain<Port> chain : sources)
				segments.add(new Segment(chain, !chain.expanded));
			network = () -> new RouteContext<>(sources);
		}
	}

	/** A chain's columns: one double-wide cell when collapsed, else a cell a port; offset, width (a cell's) and span set by StripView. */
	public static final class Segment {
		public final Chain<Port> chain;
		public boolean collapsed;
		public float offset, width, span;

		public Segment(Chain<Port> chain, boolean collapsed) {
			this.chain = chain;
			this.collapsed = collapsed;
		}

		public int cellCount() {
			return collapsed ? 1 : chain.ports.size();
		}
	}

	private RouteModel() {}
}
