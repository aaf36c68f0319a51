package blob.routing;

import static org.junit.jupiter.api.Assertions.*;

import blob.console.ConsoleContext;
import blob.routing2.Desks;
import blob.geom.Rect;
import blob.labels.Label;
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

	/** Taps the matrix cell of a port of a segment in a row of selectors. */
	private void tapRow(RoutingMatrix.Matrix m, RouteModel.Segment s, Port port, int row) {
		Rect cell = m.grid.findBounds(s, port);
		assertTrue(window.touch(cell.x + 1, m.list.y + row * (m.strip.cellWidth + m.strip.gap) + 1));
	}

	private void tapButton(String text) {
		blob.dialog.Dialog d = (blob.dialog.Dialog) window.dialog;
		Label b = d.children.stream().filter(c -> c instanceof Label l && text.equals(l.getText())).map(c -> (Label) c).findFirst().get();
		assertTrue(window.touch(b.x + 1, b.y + 1));
	}

	private Input input(int slot) {
		return project.slots[slot].module.inputs[0];
	}

	@Test
	void laysOutSegmentsCollapsedOnesTwiceAsWide() {
		RoutingMatrix.Matrix m = open();
		List<RouteModel.Segment> segs = m.list.route.segments;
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
		assertEquals(2 * cell + gap, loc.offset);
		assertEquals(8 * (cell + gap), loc.span);
	}

	@Test
	void touchOnHeaderCellHitsSegmentAndPortAndReachesListener() {
		RoutingMatrix.Matrix m = open();
		RouteModel.Segment loc = segment(m, local);
		Port port = local.ports.get(2);
		Rect cell = m.grid.findBounds(loc, port);
		RoutingView.Hit hit = m.grid.hitTest(cell.x + 1 - m.grid.x, cell.y + 1 - m.grid.y);
		assertSame(loc, hit.route);
		assertSame(port, hit.port);
		assertTrue(window.touch(cell.x + 1, cell.y + 1));
		assertTrue(loc.collapsed, "the page's listener collapses the segment");
	}

	@Test
	void tapOnRowPlacesRouteThroughConfirmDialogWhenEditable() {
		RoutingMatrix.Matrix m = open();
		RouteModel.Segment loc = segment(m, local);
		tapRow(m, loc, local.ports.get(2), 1);
		assertNull(window.dialog);
		assertEquals(1, input(1).getGroupParam().get());
		assertEquals(3, input(1).getInputParam().get());
		assertSame(local.ports.get(2), m.list.getItem(1).current().second);

		m.list.setEditable(true);
		tapRow(m, loc, local.ports.get(4), 2);
		assertNotNull(window.dialog);
		tapButton("No");
		assertNull(window.dialog);
		assertEquals(0, input(2).getInputParam().get());
		tapRow(m, loc, local.ports.get(4), 2);
		tapButton("Yes");
		assertNull(window.dialog);
		assertEquals(5, input(2).getInputParam().get());

		RouteModel.Segment none = m.list.route.segments.get(0);
		tapRow(m, none, null, 0);
		assertFalse(none.collapsed, "a tap on a collapsed segment expands it");
		assertEquals(0, input(0).getGroupParam().get());
	}

	@Test
	void selectorSnapsOddPortToItsPair() {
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
		s.place(chain, chain.ports.get(3));
		assertEquals(7, in.getGroupParam().get());
		assertEquals(3, in.getInputParam().get());
		assertSame(chain.ports.get(2), s.current().second);
	}
}
