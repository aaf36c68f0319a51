package blob.routing;

import blob.app.Context;
import blob.dialogs.Dialog;
import blob.layout.Builder;
import blob.layout.TableBuilder;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.render.Canvas;
import blob.scene.Actor;
import blob.tabledata.Field;
import blob.tabledata.Grid;
import blob.routing.Column;
import blob.tables.Table;
import blob.tasks.Task;
import blob.ui.Editable;
import blob.ui.Listener;
import blob.ui.Metrics;
import blob.util.Pair;
import blob.widgets.Widget;

import java.util.List;

/*
 * Component to layout and display all interactive selection cells.
 */
public final class RouteListView extends Widget implements Editable {

	/*
	 * Confirmation dialog.
	 */
	final static class RouteChangeDialog extends Dialog {

		/*
		 * Content components.
		 */
		private final Table<Field<String>> table = new Table<Field<String>>(context);

		/*
		 * Ctor.
		 */
		public RouteChangeDialog(final Context context, final Pair<RouteModel.Segment, Port> old,
		        final RoutingView.Hit hit, final String source) {
			super(context, "Change routing?");

			// Set heading.
			setHeading("Confirm routing");

			// Build table model.
			table.setColumns(new Column[] { new Column("", false, 1), new Column("Source", false, 1),
			        new Column("Destination", false, 1), });

			// Add rows.
			final Grid data = new Grid<>();

			// Add current data row.
			if (old.first == null) {
				// With no current segment, the current row shows "-" in place of a port
				// description.
				data.addRow("", "Current", "-", source);
			} else {
				data.addRow("", "Current", Port.describe(old.second, old.first.chain), source);
			}

			// Add new data row.
			data.addRow("", "New", Port.describe(hit.port, hit.route.chain), source);

			// Set table content.
			table.setContent(data);

			// Set content.
			setBody(table);
		}

		@Override
		public final Actor buildContent() {
			// Set size of component.
			table.setSize(Metrics.unit * 450, Metrics.unit * 250);

			// Add column header & content.
			final Builder builder = new TableBuilder(0, Metrics.rowGap);
			// With one column, the title is stacked above the table.
			builder.columns = 1;
			builder.add(title);
			builder.add(table);

			// Return final component.
			return builder.build();
		}
	}

	/*
	 * Column view used for hit tests.
	 */
	private final RoutingView routingView;

	/*
	 * Metrics source.
	 */
	private final StripView strip;

	/*
	 * Model reference.
	 */
	RouteModel.Route route;

	/*
	 * Header view.
	 */
	private final PortHeaderView header;

	/*
	 * Style with marker colors.
	 */
	private final Style style;

	/*
	 * Selection listener.
	 */
	private final Listener<RoutingView.Hit> listener;

	/*
	 * Currently selected element.
	 */
	private RoutingView.Hit selection = new RoutingView.Hit(null, null, -1);

	/*
	 * Selectors shown as rows.
	 */
	private List<SegmentBase> items;

	/*
	 * Pad and item size.
	 */
	private float pad, rowSpan, itemSize, offset;

	/*
	 * Editable mode flag.
	 */
	boolean editable;

	/* Ctor. */
	public RouteListView(final Context context, final Style style, final StripView strip,
	        final RoutingView routingView, final PortHeaderView header, final Listener<RoutingView.Hit> listener) {
		super(context);
		this.routingView = routingView;
		this.style = style;
		this.header = header;
		this.strip = strip;
		this.listener = listener;
	}

	/*
	 * Set editable mode.
	 */
	@Override
	public final void setEditable(final boolean value) {
		editable = value;
	}

	/*
	 * Set items to display in list.
	 */
	public final void setItems(final List<SegmentBase> items) {
		// Save ref.
		this.items = items;

		// Create local routing context.
		final RouteContext context = route.network.createContext();

		// Attach items.
		for (final SegmentBase b : items) {
			// route must be set before setItems, since the context comes from its network. All
			// items share this one context.
			b.attach(route, context);
		}
	}

	@Override
	public final void dispose() {
		// Clear selectors asynchronously.
		new Task(() -> {
			// Dispose items.
			if (items != null) {
				for (final SegmentBase b : items) {
					b.dispose();
				}
			}

			items = null;
		}).execute();
	}

	@Override
	public final void resize() {
		// Compute sizes.
		pad = strip.gap;
		rowSpan = strip.cellWidth;
		// Markers fill three quarters of a row and are centred by offset. A rowSpan of 45 gives
		// itemSize 33.75 and offset 5.625.
		itemSize = rowSpan * .75f;
		offset = (rowSpan - itemSize) * .5f;
	}

	@Override
	public final void draw(final Canvas canvas, final float alpha) {
		// Stop for no items.
		if (items == null) {
			return;
		}

		// Draw all available items.
		final int size = items.size();
		for (int i = 0; i < size; i++) {
			items.get(i).draw(canvas, this, i);
		}
	}

	/*
	 * Render input marker.
	 */
	final void drawInput(final Canvas canvas, final RouteModel.Segment route, final int index, final int row) {
		drawItem(canvas, route, index, row, style.inputColor);
	}

	/*
	 * Render output marker.
	 */
	final void drawOutput(final Canvas canvas, final RouteModel.Segment route, final int index, final int row) {
		drawItem(canvas, route, index, row, style.outputColor);
	}

	/*
	 * Retrieve item from this view.
	 */
	public final SegmentBase getItem(final int index) {
		return items.get(index);
	}

	/*
	 * Draw a marker.
	 */
	private void drawItem(final Canvas canvas, final RouteModel.Segment route, int index, final int row,
	        final float color) {
		// Collapsed: reset index.
		if (route.collapsed) {
			// A collapsed segment draws every marker at position 0.
			index = 0;
		}

		// Compute cell positions.
		final float hOffset = (route.width - itemSize) * .5f;
		// Example: route.offset 0, width 45, itemSize 33.75, pad 4 and index 1 give x + 5.625 + 45
		// + 8, which is x + 58.625.
		final float cellX = x + hOffset + route.offset + (route.width * index) + (pad * (index + 1));
		final float cellY = y + offset + (row * rowSpan) + (pad * (row + 1));

		// Render item.
		canvas.setColor(color);

		// Draw marker.
		canvas.drawRegion(region, cellX, cellY, itemSize, itemSize);
	}

	@Override
	public final boolean touchDown(final float px, final float py, final int button) {
		// Query state.
		final RoutingView.Hit hit = routingView.hitTest(px, py);

		// Only a hit with a segment and a non-negative row is recorded. Returning true claims the
		// gesture, so touchUp follows.
		if (hit.route != null && hit.slot >= 0) {
			selection = hit;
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
		// Query state.
		final RoutingView.Hit hit = routingView.hitTest(px, py);

		// A release counts only when it lands on the same port, compared by reference, and the
		// same row as the press.
		if (hit.route == null || hit.port != selection.port || hit.slot != selection.slot) {
			return;
		}

		// Invalid slot selection: stop.
		if (items == null || selection.slot >= items.size()) {
			return;
		}

		// Collapsed route: fire event.
		if (selection.route.collapsed) {
			// A collapsed segment has no port to place, so the click goes to the listener with a
			// null port instead.
			listener.onClick(0, selection);
			return;
		}

		// Retrieve selector.
		final SegmentBase item = items.get(selection.slot);

		if (editable) {
			// Editable mode: request change confirmation.
			final String source = header.getLabel(selection.slot);
			final Pair<RouteModel.Segment, Port> current = item.current();

			// Show confirmation dialog.
			final RouteChangeDialog dialog = new RouteChangeDialog(context, current, selection, source);
			// The lambda reads the selection field when Yes is pressed, not when the dialog is
			// built.
			dialog.addPrimaryButton("Yes", (dialog2) -> item.place(selection.route.chain, selection.port));
			dialog.addButton("No", null);
			dialog.show();
		} else {
			// Non-editable: make selection.
			item.place(selection.route.chain, selection.port);
		}
	}
}
