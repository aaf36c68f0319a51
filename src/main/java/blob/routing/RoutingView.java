package blob.routing;

import blob.app.Context;
import blob.geometry.Bounds;
import blob.geom.Rect;
import blob.labels.Label;
import blob.labels.PortLabel;
import blob.patchbay.Port;
import blob.render.Canvas;
import blob.tasks.Task;
import blob.ui.Listener;
import blob.ui.Metrics;
import blob.widgets.Widget;

import java.util.ArrayList;
import java.util.List;

/*
 * Component to layout and display all interactive cells representing ports for all channels.
 */
public final class RoutingView extends Widget {

	/*
	 * Struct to hold column data.
	 */
	final static class Column {
		/*
		 * Header block.
		 */
		public final Label view;

		/*
		 * Model ref.
		 */
		public final RouteModel.Segment route;

		/*
		 * Cell blocks.
		 */
		final List<Cell> cells = new ArrayList<Cell>();

		/* Ctor. */
		Column(final Label view, final RouteModel.Segment route) {
			this.view = view;
			this.route = route;
		}
	}

	/*
	 * Struct to hold data for a single cell.
	 */
	final static class Cell {
		/*
		 * Label block.
		 */
		public final PortLabel view;

		/*
		 * Owner ref.
		 */
		public final RouteModel.Segment route;

		/*
		 * Port ref.
		 */
		public final Port port;

		/*
		 * Index in column.
		 */
		public final int index;

		/* Ctor. */
		Cell(final PortLabel view, final RouteModel.Segment route, final Port port, final int index) {
			this.view = view;
			this.route = route;
			this.port = port;
			this.index = index;
		}
	}

	/*
	 * Struct to hold lookup data.
	 */
	public final static class Hit {

		/*
		 * Route ref.
		 */
		public final RouteModel.Segment route;

		/*
		 * Port ref.
		 */
		public final Port port;

		/*
		 * Row index.
		 */
		public int slot;

		/* Ctor. */
		Hit(final RouteModel.Segment route, final Port port, final int slot) {
			this.route = route;
			this.port = port;
			this.slot = slot;
		}
	}

	/*
	 * Strip metrics source.
	 */
	private final StripView strip;

	/*
	 * Column bounds.
	 */
	private final List<Bounds> bounds = new ArrayList<Bounds>();

	/*
	 * UI headers.
	 */
	private final List<Column> columns = new ArrayList<Column>();

	/*
	 * Model reference.
	 */
	private RouteModel.Route route;

	/*
	 * Header view.
	 */
	private final PortHeaderView header;

	/*
	 * Line color.
	 */
	private final float lineColor;

	/*
	 * Gap and cell size.
	 */
	private float gap, cellSize;

	/*
	 * Selection listener.
	 */
	private final Listener<Hit> listener;

	/*
	 * Currently selected cell.
	 */
	private Hit pressed = new Hit(null, null, -1);

	/*
	 * Viewport scroll offset.
	 */
	private float scroll;

	/*
	 * Viewport span.
	 */
	float cellSpan;

	/* Ctor. */
	public RoutingView(final Context context, final StripView strip, final PortHeaderView header, final Style style, final Listener<Hit> listener) {
		super(context);

		// Save ref to parent.
		this.strip = strip;

		// Save ref to header.
		this.header = header;

		// Save line color.
		lineColor = style.color;

		// Save listener.
		this.listener = listener;
	}

	/*
	 * Recompute layout of all cells.
	 */
	public final void relayout() {
		// Stop for no model.
		if (route == null) {
			return;
		}

		// Layout asynchronously.
		new Task(() -> {
			// Dispose labels.
			dispose();

			// Refresh labels.
			refresh();

			// Build labels again.
			setRoute(route);
		}).execute();
	}

	/*
	 * Set model reference.
	 */
	public final void setRoute(final RouteModel.Route route) {
		// Save routing model.
		this.route = route;

		// Assign to header.
		header.setRoute(route);

		// Reset columns and their bounds.
		columns.clear();
		// columns, bounds and route.segments are matched by index in resize, layoutCells and draw,
		// so they must keep the same length and order.
		bounds.clear();

		// Run through all routes.
		for (final RouteModel.Segment r : route.segments) {
			// Build port column.
			String text = r.chain.name;

			// Expanded with three or more ports: add marker.
			if (!r.collapsed) {
				// The marker is added only to expanded columns with at least three ports.
				if (r.chain.ports.size() >= 3) {
					text += " [-]";
				}
			}

			// Build column label.
			final Label l = new Label(context, text);
			final Column col = new Column(l, r);

			// Add column data.
			columns.add(col);

			// Create column bounds.
			bounds.add(new Bounds(0, 0));

			// Collapsed columns: no port labels.
			if (r.collapsed) {
				// Collapsed columns keep no cells, so hitTest reports a null port for them.
				continue;
			}

			// Add all port labels.
			int index = 0;
			for (final Port p : r.chain.ports) {
				// Create port label.
				final PortLabel portLabel = new PortLabel(context, p.getDisplayName());
				portLabel.bind(p);

				// Add cell label.
				col.cells.add(new Cell(portLabel, r, p, index++));
			}
		}
	}

	@Override
	public final void dispose() {
		// Free UI components.
		for (final Column c : columns) {
			// Free label.
			c.view.dispose();

			// Free cells.
			for (final Cell cell : c.cells) {
				cell.view.dispose();
			}
		}

		// Forget freed columns.
		columns.clear();
	}

	@Override
	public final void refresh() {
		// Refresh components.
		super.refresh();

		// Refresh children.
		for (final Column c : columns) {
			// Refresh label.
			c.view.refresh();

			// Refresh cells.
			for (final Cell cell : c.cells) {
				cell.view.refresh();
			}
		}
	}

	/*
	 * Resize margin for spanning.
	 */
	public final void setScroll(final float scroll) {
		// No scroll change: stop.
		if (scroll == this.scroll) {
			// The comparison is exact, so an unchanged scroll skips the relayout.
			return;
		}

		// Change viewport.
		this.scroll = scroll;

		// Resize cells.
		layoutCells(scroll);
	}

	/*
	 * Re-layout cells.
	 */
	private void layoutCells(final float scroll) {
		// Compute viewport bounds.
		final float offset = x + scroll + gap;
		// The visible range starts one gap past the scroll position and runs for cellSpan units.
		final float limit = offset + cellSpan;

		// Run through all columns for scanning.
		for (int i = 0; i < columns.size(); i++) {
			// Compute cell bounds.
			final Bounds b = bounds.get(i);
			final float lBound = b.start, rBound = b.start + b.size;

			// Columns lying wholly outside the range match no branch and keep their last bounds.
			if (lBound >= offset && lBound <= limit && rBound >= offset && rBound <= limit) {
				// Cell is fully in view.
				placeCell(columns.get(i).view, b.start, b.size, b);
			} else if (lBound <= offset && rBound >= limit) {
				// Cell covers the entire viewport.
				placeCell(columns.get(i).view, offset, cellSpan, b);
			} else if (rBound >= offset && rBound <= limit) {
				// Left side is scrolled out of view.
				placeCell(columns.get(i).view, x + scroll, b.size - scroll + (lBound - x), b);
			} else if (lBound >= offset && lBound <= limit) {
				// Right side is scrolled out of view.
				placeCell(columns.get(i).view, lBound, cellSpan - lBound + x + scroll, b);
			}
		}
	}

	/*
	 * Wrapper method for cell coordinates.
	 */
	private void placeCell(final Label c, final float x, final float w, final Bounds b) {
		// Adjust bounds.
		final float xr;
		final float wr;

		// Cell is too small: use actual bounds.
		if (b.size < Metrics.minSize) {
			xr = b.start;
			wr = b.size;
		} else if (w < Metrics.minSize) {
			// Visible part is too small: stop.
			return;
		} else {
			xr = x;
			wr = w;
		}

		// No actual size change: stop here.
		if (c.x == xr && c.width == wr) {
			return;
		}

		// Place cell.
		c.setBounds(xr, y, wr, strip.cellWidth);
	}

	@Override
	public final void resize() {
		// Get cell width and gap.
		gap = strip.gap;
		cellSize = strip.cellWidth;

		// Layout cells for each segment.
		float xn = x + gap;
		// setRoute has to run first to fill bounds, and StripView.layout first to set each
		// segment's span, offset and width.
		for (int i = 0; i < route.segments.size(); i++) {
			final RouteModel.Segment r = route.segments.get(i);

			// Span of current segment.
			final float next = r.span;

			// Layout column bounds.
			final Bounds b = bounds.get(i);
			b.start = xn;
			b.size = next;

			// Compute start position.
			xn += next;
		}

		// Update container width.
		width = xn - x;

		// Compute start row.
		float yn = y + cellSize;

		for (final Column col : columns) {
			for (final Cell cell : col.cells) {
				final float w1 = cell.route.width, x1, y1;
				// This matches the width + gap step per cell in layout. Offset 0, width 45, gap 4
				// and index 2 give x + 4 + 98.
				x1 = x + gap + (cell.route.offset + (w1 * cell.index) + (gap * cell.index));
				// All port cells share the second row, and headers sit on the first.
				y1 = yn;
				cell.view.setBounds(x1, y1, w1, cellSize);
			}
		}

		// Update height.
		height = cellSize * 2;

		// Re-layout cells.
		layoutCells(scroll);
	}

	@Override
	public final void draw(final Canvas canvas, final float alpha) {
		// Draw separator lines.
		canvas.setColor(lineColor);

		// First row.
		float next = y + cellSize;
		drawGrid(canvas, x, next, width, 0, gap);

		// Second row.
		next = y + (cellSize * 2);
		drawGrid(canvas, x, next, width, 0, gap);

		// Draw cells.
		float nextX = x;

		// Draw using positional data.
		for (int i = 0; i < route.segments.size(); i++) {
			// Update positions.
			final RouteModel.Segment r = route.segments.get(i);
			final float segSize = r.span;
			// A gap-wide bar is drawn at each segment's left edge.
			canvas.drawRegion(region, nextX, y, gap, cellSize);
			nextX += segSize;

			// Get column.
			final Column col = columns.get(i);

			// Draw header.
			col.view.draw(canvas, alpha);

			// Run through all cells.
			for (int j = 0; j < col.cells.size(); j++) {
				col.cells.get(j).view.draw(canvas, alpha);
			}
		}
	}

	@Override
	public final boolean touchDown(final float px, final float py, final int button) {
		// Lookup location.
		final Hit hit = hitTest(px, py);

		// Check hit.
		if (hit.route != null && hit.slot >= 0) {
			pressed = hit;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void touchDragged(final float px, final float py) {
		// Ignored.
	}

	@Override
	public final void touchUp(final float px, final float py, final int button) {
		// Lookup location.
		final Hit hit = hitTest(px, py);

		// Check hit.
		if (hit.route == null || hit.port != pressed.port || hit.slot != pressed.slot) {
			return;
		}

		// Fire event.
		listener.onClick(0, hit);
	}

	/*
	 * Hit test.
	 */
	public final Hit hitTest(final float px, final float py) {
		// Negative x: no hit.
		if (px < 0) {
			// Coordinates are relative to this view: px is shifted by x below, while py is used as
			// is for the row.
			return new Hit(null, null, -1);
		}

		// Convert to absolute x.
		final float x2 = px + x;

		// Cache sizes.
		final float rowHeight = cellSize + gap;

		// Check columns.
		for (final Column col : columns) {
			// Hit test.
			if (!col.view.contains(x2, col.view.y)) {
				continue;
			}

			// Collapsed: no port available.
			if (col.route.collapsed) {
				// Rows step by cellSize + gap. With 45 and 4, a py of 100 gives row 2.
				final int row = (int) Math.floor(py / rowHeight);
				return new Hit(col.route, null, row);
			}

			// Expanded: find matching cell.
			for (final Cell cell : col.cells) {
				// In an expanded column, a point between cells matches nothing and the search goes
				// on to later columns.
				if (cell.view.contains(x2, cell.view.y)) {
					final int row = (int) Math.floor(py / rowHeight);
					return new Hit(col.route, cell.port, row);
				}
			}
		}

		return new Hit(null, null, -1);
	}

	/*
	 * Find bounds for a cell.
	 */
	public final Rect findBounds(final RouteModel.Segment route, final Port port) {
		// Find matching column.
		for (final Column c : columns) {
			// Match found.
			if (c.route == route) {
				// Route and port are matched by reference. An unmatched port falls back to the
				// column header, and an unknown route to an empty rect.
				for (final Cell cell : c.cells) {
					// Match cell.
					if (cell.port == port) {
						return cell.view.getBounds();
					}
				}

				return c.view.getBounds();
			}
		}

		return new Rect(0, 0, 0, 0);
	}
}
