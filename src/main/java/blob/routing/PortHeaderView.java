package blob.routing;

import blob.app.Context;
import blob.labels.Label;
import blob.labels.NamedLabel;
import blob.labels.PortLabel;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.render.Canvas;
import blob.shapes.TextureBuilder;
import blob.ui.Metrics;
import blob.widgets.Widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/*
 * Row labels and FROM/TO header of the routing table.
 */
public final class PortHeaderView extends Widget {

	/*
	 * Text labels.
	 */
	private final Label fromLabel, toLabel;

	/*
	 * Header fill color.
	 */
	private final float fillColor;

	/*
	 * Strip metrics source.
	 */
	protected final StripView strip;

	/*
	 * Row label widgets.
	 */
	private final List<Widget> rows = new ArrayList<Widget>();

	/*
	 * Separator texture ref.
	 */
	private TextureRegion texture;

	/*
	 * Row spacing.
	 */
	private final float rowGap;

	/* Ctor. */
	public PortHeaderView(final Context context, final StripView strip, final Style style) {
		super(context);

		// Save ref to parent.
		this.strip = strip;

		// Create labels.
		fromLabel = new Label(context, "FROM", 2);
		toLabel = new Label(context, "TO", 1);

		// Save line color.
		fillColor = style.color;

		// Create spacing.
		rowGap = style.spacing * Metrics.unit;
	}

	/*
	 * Set routing reference.
	 */
	public final void setRoute(final RouteModel.Route route) {
		// The route is stored on the shared StripView, so every view that reads strip.route sees
		// it, not just this header.
		strip.route = route;
	}

	/*
	 * Set up custom row labels.
	 */
	public final void setLabels(final List<String> labels) {
		// Clear all rows.
		dispose();

		// Reset widget list.
		rows.clear();

		// Create all labels.
		for (final String label : labels) {
			// Create instance.
			final Label l = new Label(context, label);
			rows.add(l);
		}
	}

	/*
	 * Get single row.
	 */
	public final String getLabel(final int index) {
		// Check bounds.
		if (index >= rows.size()) {
			// A row past the end gives an empty string, so callers can ask for a slot that has no
			// row label.
			return "";
		}

		// Get label.
		final Widget w = rows.get(index);

		// Non-named label: stop.
		if (!(w instanceof NamedLabel)) {
			return "";
		}

		// Retrieve label text.
		final NamedLabel nl = (NamedLabel) w;
		return nl.getText();
	}

	/*
	 * Create labels for port headers.
	 */
	public final void setPorts(final Chain<Port> chain) {
		// Clear all rows.
		dispose();

		// Reset widget list.
		rows.clear();

		// Create labels for ports.
		for (final Port p : chain.ports) {
			// Create port label.
			if (p.owner != null) {
				// Labels with parent chain.
				final PortLabel l = new PortLabel(context);
				l.bind(p);
				rows.add(l);
			} else {
				// Fallback to text label.
				final Label l = new Label(context, "");
				l.setText(p.getDisplayName());
				rows.add(l);
			}
		}
	}

	@Override
	public final void dispose() {
		// Free all widgets.
		for (final Widget w : rows) {
			w.dispose();
		}
	}

	@Override
	public final void resize() {
		// Compute cell size.
		final float cellWidth = strip.cellWidth;
		// The header block spans the FROM row, the TO row and one gap. With a cellWidth of 45 and
		// a rowGap of 4 it is 94 high.
		final float cellHeight = cellWidth * 2 + rowGap;

		// Update header dimensions.
		final float labelWidth = 120 * Metrics.unit;
		height = strip.height;
		width = labelWidth;

		// Compute column offset.
		final float colSize = width * .6f;
		final float colGap = width * .15f;

		// Layout labels.
		float xn = x, yn = y;
		// FROM sits in the first row near the right edge. Arguments run left to right, so the
		// increment inside the TO call moves yn down one cellWidth before TO uses it.
		fromLabel.setBounds(xn + labelWidth - colSize - colGap, yn, colSize, cellWidth);
		toLabel.setBounds(xn + colGap, yn += cellWidth, colSize, cellWidth);

		// Layout rows.
		xn = x;
		yn = y + cellHeight + rowGap;

		for (int i = 0; i < rows.size(); i++) {
			// Layout.
			final Widget r = rows.get(i);
			// The (i - 1) term puts row 0 one rowGap above yn, at y + cellHeight. Each later row
			// adds cellWidth + rowGap.
			r.setBounds(xn, yn + (cellWidth * i) + ((i - 1) * rowGap), labelWidth, cellWidth);
		}
		// Create texture.
		final TextureBuilder b = new TextureBuilder(1);
		b.setRect(x, y, x + width, y + cellHeight, rowGap);
		texture = b.build(region);
	}

	/*
	 * Render headers.
	 */
	public final void drawLabels(final Canvas canvas, final float alpha) {
		// Draw background.
		canvas.setColor(fillColor);
		// The texture is built in resize, so resize has to run before the first drawLabels.
		canvas.drawTexture(texture, 0, 0);

		// Render labels.
		fromLabel.draw(canvas, alpha);
		toLabel.draw(canvas, alpha);
	}

	@Override
	public final void draw(final Canvas canvas, final float alpha) {
		// Draw dynamic rows.
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).draw(canvas, alpha);
		}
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
