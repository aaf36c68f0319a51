/*
 * Tests the routing matrix screen on a desk of 4 inputs, 2 auxes, 2 buses and 2 user signals: the
 * layout of segments along the strip, hit tests on header cells, and how a RouteSelector snaps to
 * a port pair. The fields build the context, project, window and screen in that order. local is
 * the chain at root index 1 of the project's routing module. open sets it expanded before opening
 * the screen, so the matrix is built with Local expanded.
 */
package blob.routing;

import static org.junit.jupiter.api.Assertions.*;

import blob.console.ConsoleContext;
import blob.routing2.Desks;
import blob.geom.Rect;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.ports.Input;
import blob.project.Project;
import blob.routing2.Routing;
import blob.screen.Screen;
import blob.ui.Context;

import java.util.List;

import org.junit.jupiter.api.Test;

class RoutingMatrixTest {
	private final ConsoleContext ctx = new ConsoleContext(Desks.desk(4, 2, 2, 2));
	private final Project<ConsoleContext> project = new Project<>(ctx, 4, 2);
	private final Context window = new Context();
	private final Screen screen = new Screen(window, project);
	private final Chain<Port> local = ((Routing) project.modules.find("routing")).rootList.findChain(1);

	/** The matrix with the Local chain expanded. */
	private RoutingMatrix.Matrix open() {
		local.expanded = true;
		return ((RoutingMatrix) screen.open(RoutingMatrix.ID)).matrix;
	}

	private static RouteModel.Segment segment(RoutingMatrix.Matrix m, Chain<Port> chain) {
		return m.list.route.segments.stream().filter(s -> s.chain == chain).findFirst().get();
	}

	@Test
	void laysOutSegmentsCollapsedOnesTwiceAsWide() {
		RoutingMatrix.Matrix m = open();
		List<RouteModel.Segment> segs = m.list.route.segments;
		// Walks the segments in order. Each offset must equal the sum of the spans before it, a
		// collapsed segment is twice the cell width, and a span is (width + gap) per cell.
		float cell = m.strip.cellWidth, gap = m.strip.gap, next = 0;
		for (RouteModel.Segment s : segs) {
			assertEquals(next, s.offset);
			assertEquals(s.collapsed ? 2 * cell : cell, s.width);
			assertEquals((s.width + gap) * s.cellCount(), s.span);
			next += s.span;
		}
		RouteModel.Segment none = segs.get(0), loc = segment(m, local);
		assertTrue(none.collapsed);
		assertEquals(1, none.cellCount());
		// The first segment, None, is collapsed with one cell, so its span is 2 * cell + gap and
		// Local starts right after it. Local's span of 8 * (cell + gap) means 8 cells of plain
		// width.
		assertEquals(2 * cell + gap, loc.offset);
		assertEquals(8 * (cell + gap), loc.span);
	}

	@Test
	void touchOnHeaderCellHitsSegmentAndPortAndReachesListener() {
		RoutingMatrix.Matrix m = open();
		RouteModel.Segment loc = segment(m, local);
		Port port = local.ports.get(2);
		Rect cell = m.grid.findBounds(loc, port);
		// hitTest takes coordinates relative to the grid's origin, hence the subtraction.
		// window.touch takes window coordinates.
		RoutingView.Hit hit = m.grid.hitTest(cell.x + 1 - m.grid.x, cell.y + 1 - m.grid.y);
		assertSame(loc, hit.route);
		assertSame(port, hit.port);
		assertTrue(window.touch(cell.x + 1, cell.y + 1));
		assertTrue(loc.collapsed, "the page's listener collapses the segment");
	}

	@Test
	void selectorSnapsOddPortToItsPair() {
		// Group number 7 with ports numbered 1 to 4.
		Chain<Port> chain = new Chain<>("St", 7);
		for (int n = 1; n <= 4; n++)
			chain.items.add(new Port(n));
		RouteContext<Port> sources = new RouteContext<>();
		sources.add(chain);
		blob.options.Options pairing = new blob.options.Options("Pairing", 2);
		pairing.config.enabled = true;
		Input in = new Input(ctx, "t", "T");
		RouteSelector s = new RouteSelector(pairing, in);
		s.attach(new RouteModel.Route(sources), sources);
		// Placing the port at index 3 leaves the selector on the port at index 2, while the
		// input's group reads 7 and its port reads 3.
		s.place(chain, chain.ports.get(3));
		assertEquals(7, in.getGroupParam().get());
		assertEquals(3, in.getInputParam().get());
		assertSame(chain.ports.get(2), s.current().second);
	}
}
