package blob.routing;

import blob.patchbay.Chain;
import blob.patchbay.Network;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.options.Options;
import blob.render.Canvas;

import java.util.ArrayList;
import java.util.List;

/*
 * UI to show and select the different network connections available.
 */
public final class RouteSelector extends SegmentBase {

	/*
	 * Selectable port of a segment.
	 */
	static final class Slot {
		public final RouteModel.Segment link;
		public final Port port;
		public final int index;

		/* Ctor. */
		private Slot(final RouteModel.Segment link, final Port port, final int index) {
			this.link = link;
			this.port = port;
			this.index = index;
		}
	}

	/*
	 * Flag indicating if this selector is enabled.
	 */
	private final boolean enabled;

	/*
	 * Slots for all available port selections.
	 */
	private final List<Slot> entries = new ArrayList<Slot>();

	/* Ctor. */
	public RouteSelector(final Options options, final Network network) {
		super(network);
		// The flag is read once, so later config changes do not affect an existing selector.
		enabled = options.config.enabled;
	}

	@Override
	public final void place(final Chain<Port> chain, Port port) {
		// Not enabled: use default behaviour.
		if (!enabled) {
			super.place(chain, port);
			return;
		}

		// Skip ports already listed as entries.
		for (final Slot s : entries) {
			// A port already offered as an entry, matched by chain id and port index, is not
			// placed at all.
			if (s.link.chain.id == chain.id && s.port.index == port.index) {
				return;
			}
		}

		// Fixed port: use default behaviour.
		if (port.fixed) {
			super.place(chain, port);
			return;
		}

		// Snap an odd port index to the start of its pair.
		for (int i = 0; i < chain.ports.size(); i++) {
			if (chain.ports.get(i).equals(port)) {
				// This is only reached for non-fixed ports. An odd position moves to the even one
				// before it, so positions 2 and 3 both select 2.
				if (i % 2 == 1) {
					i--;
				}

				port = chain.ports.get(i);
				break;
			}
		}

		// Use the matching port of the routed chain, if any.
		Chain<Port> target;
		// If the routing knows a chain with the same id, that chain's port with the same index is
		// used. Otherwise the snapped port stays.
		if ((target = routing.findChain(chain.id)) != null) {
			for (final Port p : target.ports) {
				if (p.getIndex() == port.index) {
					port = p;
					break;
				}
			}
		}

		// Make selection.
		super.place(chain, port);
	}

	@Override
	protected final boolean pick(final RouteModel.Segment r, final int i) {
		// Not enabled: use default behaviour.
		if (!enabled) {
			return super.pick(r, i);
		}

		// Find existing chain and override index.
		Chain<Port> target;
		if ((target = routing.findChain(r.chain.id)) != null) {
			// Position i is mapped through the routed chain. If there is no port there, i is used
			// as is.
			final Port p = target.portAt(i);

			// Found port at position: override index.
			if (p != null) {
				return super.pick(r, p.getIndex());
			}
		}

		// Select as before.
		return super.pick(r, i);
	}

	@Override
	public final void attach(final RouteModel.Route route, final RouteContext<Port> ctx) {
		// Parent attach.
		super.attach(route, ctx);

		// Not enabled: stop here.
		if (!enabled) {
			return;
		}

		// Build entry list.
		for (RouteModel.Segment r : route.segments) {
			final Chain<Port> chain;
			if ((chain = r.chain).expanded) {
				for (int i = 0; i < chain.ports.size(); i++) {
					entries.add(new Slot(r, chain.ports.get(i), i));
				}
			} else {
				for (int i = 0; i < chain.ports.size(); i++) {
					final Port p;
					if ((p = chain.ports.get(i)).connectable) {
						entries.add(new Slot(r, p, i));
					}
				}
			}
		}
	}

	@Override
	final void draw(final Canvas canvas, final RouteListView view, final int index) {
		// Draw all possible output connections.
		for (final Slot s : entries) {
			view.drawOutput(canvas, s.link, s.index, index);
		}

		// Draw previously made selections.
		if (anchor == null) {
			return;
		}

		view.drawInput(canvas, segment, row, index);
		// A non-fixed anchor also marks the next row, matching the pair snapping in place.
		if (enabled && !anchor.fixed) {
			view.drawInput(canvas, segment, row + 1, index);
		}
	}
}
