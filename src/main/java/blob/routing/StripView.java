package blob.routing;

import blob.app.Context;
import blob.geom.Rect;
import blob.render.Canvas;
import blob.ui.Metrics;
import blob.widgets.Widget;

/*
 * Draws column dividers and stripes for the routing table.
 */
public final class StripView extends Widget {

	/* Style reference. */
	private final Style style;

	/*
	 * Column spacing.
	 */
	final float gap;

	/*
	 * Cell size.
	 */
	final float cellWidth;

	/*
	 * Inset value given at construction.
	 */
	private final int inset;

	/*
	 * Bounds used for header dividers.
	 */
	private Rect bounds;

	/*
	 * Bounds used for row dividers.
	 */
	private Rect lastBounds;

	/*
	 * Total span of all segments.
	 */
	private float totalSpan;

	/*
	 * Number of header divider rows.
	 */
	int count;

	/*
	 * Model reference.
	 */
	RouteModel.Route route;

	/* Ctor. */
	public StripView(final Context context, final int inset, final int count, final Style style) {
		super(context);

		// Save style reference.
		this.style = style;

		// Save size metrics.
		this.count = count;
		this.inset = inset;

		// Save gap.
		gap = style.spacing * Metrics.unit;

		// Compute cell metrics.
		cellWidth = 45 * Metrics.unit;
	}

	/*
	 * Set header and row bounds.
	 */
	public final void setBounds(final Rect bounds, final Rect lastBounds) {
		this.bounds = bounds;
		this.lastBounds = lastBounds;
	}

	/**
	 * Prepare layout of routes before drawing.
	 */
	public final void layout() {
		// Stop for no model.
		if (route == null) {
			return;
		}

		// Place all routes in stripes.
		float next = 0;

		// Cache big port size.
		final float big = cellWidth * 2;

		// Run through all routes.
		for (final RouteModel.Segment r : route.segments) {
			r.offset = next;
			// Collapsed segments use double-width cells.
			r.width = r.collapsed ? big : cellWidth;
			// Example: an expanded segment with three cells, cellWidth 45 and gap 4 spans 147.
			// Offsets are running sums from 0 in segment order.
			r.span = (r.width + gap) * r.cellCount();
			next += r.span;
		}

		totalSpan = next;
	}

	/*
	 * Compute total port header width.
	 */
	public final float getTotalWidth() {
		// This counts cells with one gap between each pair. A count of 3 with cellWidth 45 and gap
		// 4 gives 143.
		return cellWidth * count + gap * (count - 1);
	}

	@Override
	public final void resize() {
		// Ignored.
	}

	@Override
	public final void dispose() {
		// Ignored.
	}

	/*
	 * Draw port headers.
	 */
	public final void drawHeader(final Canvas canvas) {
		// Store Y origin.
		float next = bounds.y;

		// Use style color for divider bars.
		canvas.setColor(style.color);

		// Draw each divider bar.
		for (int i = 0; i < count; i++) {
			// setBounds and layout must run first, since bounds gives the origin and totalSpan the
			// bar length. Bars step down one cell plus one gap.
			canvas.drawRegion(region, bounds.x, next, totalSpan + bounds.width, gap);
			next += cellWidth + gap;
		}
	}

	/*
	 * Render vertical lines for all routes.
	 */
	public final void drawRows(final Canvas canvas) {
		// Use gap color for divider bars.
		canvas.setColor(style.color);

		// Render all routes.
		for (int i = 0; i < route.segments.size(); i++) {
			final RouteModel.Segment r = route.segments.get(i);

			// Draw all column dividers.
			final int cells = r.cellCount();
			// One bar is drawn at the left edge of each cell, matching the width + gap step used
			// in layout.
			float next = lastBounds.x + r.offset;

			// Draw each cell divider bar.
			for (int j = 0; j < cells; j++) {
				// Bars run from lastBounds.y down to the bottom of this view.
				canvas.drawRegion(region, next, lastBounds.y, gap, height + y - lastBounds.y);
				next += r.width + gap;
			}
		}
	}

	/*
	 * Render alternating backgrounds for all columns.
	 */
	private void drawSegments(final Canvas c, float x, final float y, final float h) {
		for (int i = 0; i < route.segments.size(); i++) {
			// Use even/odd colors.
			c.setColor(i % 2 == 0 ? style.evenColor : style.oddColor);

			// Render column stripe.
			final float next = route.segments.get(i).span;
			// Stripes add up spans in segment order, so they line up with the offsets set in
			// layout.
			c.drawRegion(region, x, y, next, h);
			x += next;
		}
	}

	@Override
	public final void draw(final Canvas canvas, final float alpha) {
		// Render column stripes.
		drawSegments(canvas, x, y, height);
	}

	@Override
	public final boolean touchDown(final float px, final float py, final int button) {
		return false;
	}

	@Override
	public final void touchDragged(final float px, final float py) {
		// Ignored.
	}

	@Override
	public final void touchUp(final float px, final float py, final int button) {
		// Ignored.
	}
}
