/*
 * Opens a matrix page whose columns come from the routing module's chains and whose rows are one
 * RouteSelector per project slot, each bound to that slot's first input. The nested Matrix owns a
 * strip, port header, grid and route list that share one Style and StripView; grid and list call
 * toggle to collapse or expand a segment. Touches go to the topmost child under the point with the
 * horizontal scroll added, and a drag moves the scroll instead. close disposes the matrix, so each
 * open builds a new one.
 */
package blob.routing;

import blob.geom.Rect;
import blob.pages.ToolPage;
import blob.ports.Input;
import blob.render.Canvas;
import blob.routing2.Routing;
import blob.screen.Screen;
import blob.view.Element;
import blob.widgets.Container;

import java.util.ArrayList;
import java.util.List;

/** The routing matrix page: the routing model's sources as columns, a row a slot's main input; a tap patches the row. */
public final class RoutingMatrix extends ToolPage {
	public static final int ID = 110;
	Matrix matrix;

	public RoutingMatrix(Screen screen) {
		super(screen, ID);
	}

	@Override
	public void open() {
		window.setTitle("Routing");
		window.setSubtitle("Matrix");
		// The route comes from the module registered as "routing", which Project registers in its
		// constructor.
		RouteModel.Route route = new RouteModel.Route(((Routing) project.modules.find("routing")).rootList);
		List<SegmentBase> rows = new ArrayList<>();
		List<String> labels = new ArrayList<>();
		blob.options.Options pairing = new blob.options.Options("Pairing", 1);
		for (int i = 0; i < project.slots.length; i++) {
			Input in = project.slots[i].module.inputs[0];
			rows.add(new RouteSelector(pairing, in));
			// Each label is the module type's label plus the slot number counted from 1.
			labels.add(project.slots[i].module.type.label() + " " + (i + 1));
		}
		matrix = new Matrix(route, rows, labels);
		window.setContent(matrix);
	}

	@Override
	public void close() {
		if (matrix != null)
			matrix.dispose();
		matrix = null;
	}

	/** The views of the matrix; they take touches at points relative to themselves, the columns' scroll added; a drag
	 * scrolls the columns. */
	final class Matrix extends Container {
		final Style style = new Style();
		final StripView strip = new StripView(window, 0, 2, style);
		final PortHeaderView header = new PortHeaderView(window, strip, style);
		final RoutingView grid = new RoutingView(window, strip, header, style, this::toggle);
		final RouteListView list = new RouteListView(window, style, strip, grid, header, this::toggle);
		private Element touched;
		float scroll;
		private float dragX;

		Matrix(RouteModel.Route route, List<SegmentBase> rows, List<String> labels) {
			super(window);
			grid.setRoute(route);
			header.setLabels(labels);
			list.route = route;
			list.setItems(rows);
			list.setEditable(true);
			addChild(strip);
			addChild(header);
			addChild(grid);
			addChild(list);
		}

		/** A tap on a collapsed segment expands it, on a column header collapses it. */
		private void toggle(int id, RoutingView.Hit hit) {
			// Flipping the flag changes the segment's cell count, so the grid relayouts before the
			// matrix lays out again and reads the grid's new height.
			hit.route.collapsed = !hit.route.collapsed;
			grid.relayout();
			layout();
		}

		@Override
		public void layout() {
			// The left 120 units hold the row labels; strip, grid and list start at left and share
			// the remaining width, and the list takes the height below the grid.
			float left = x + 120 * blob.ui.Metrics.unit, w = width - (left - x);
			strip.setBounds(left, y, w, height);
			grid.cellSpan = w;
			grid.setBounds(left, y, w, 0);
			header.setBounds(x, y, 0, 0);
			list.setBounds(left, y + grid.height, w, height - grid.height);
			strip.setBounds(new Rect(left, y, w, grid.height), new Rect(left, list.y, w, list.height));
		}

		@Override
		public boolean touchDown(float px, float py, int button) {
			// Children are tried from last added to first, so the list is asked before grid,
			// header and strip; the child that accepts is kept for touchUp and px becomes the drag
			// origin.
			for (int i = children.size() - 1; i >= 0; i--) {
				Element c = children.get(i);
				// For example px 300, child x 200 and scroll 50 give the child an x of 150.
				if (c.contains(px, py) && c.touchDown(px - c.x + scroll, py - c.y, button)) {
					touched = c;
					dragX = px;
					return true;
				}
			}
			return false;
		}

		// a horizontal drag scrolls the columns within their span, and taps nothing
		@Override
		public void touchDragged(float px, float py) {
			// Dragging left raises scroll; with grid width 900 and cellSpan 600 it stays within 0
			// to 300, so 280 plus a 40 px drag clamps to 300.
			scroll = Math.max(0, Math.min(grid.width - grid.cellSpan, scroll + dragX - px));
			dragX = px;
			grid.setScroll(scroll);
			touched = null;
		}

		@Override
		public void touchUp(float px, float py, int button) {
			if (touched != null)
				touched.touchUp(px - touched.x + scroll, py - touched.y, button);
			touched = null;
		}

		@Override
		public void draw(Canvas canvas, float alpha) {
			strip.draw(canvas, alpha);
			strip.drawHeader(canvas);
			header.drawLabels(canvas, alpha);
			header.draw(canvas, alpha);
			grid.draw(canvas, alpha);
			list.draw(canvas, alpha);
			strip.drawRows(canvas);
		}
	}
}
