/*
 * Lays out a full-width title header, then flows children below it in rows from the indent,
 * keeping the resulting height for prefHeight.
 */
package blob.section;

import blob.ui.Metrics;
import blob.context.UiContext;
import blob.labels.TitleLabel;
import blob.view.View;

/** A header over views that flow in rows, indented; it measures as tall as its rows. */
public class Section extends View {
	public final View headerView;
	public final boolean collapsible;
	public float indent;
	private float contentHeight;

	public Section(UiContext context, String name, boolean collapsible) {
		super(context);
		headerView = new TitleLabel(context, name);
		this.collapsible = collapsible;
	}

	@Override
	public void layoutChildren() {
		float h = headerView.prefHeight();
		headerView.setBounds(x, y, width, h);
		float left = x + indent, cx = left, cy = y + h + Metrics.spacing, rowH = 0;
		for (View v : children) {
			float w = v.prefWidth();
			// Wraps only when the row already holds a view, so a view wider than the space still
			// gets a row to itself.
			if (cx > left && cx + w > x + width) {
				cx = left;
				cy += rowH + Metrics.spacing;
				rowH = 0;
			}
			v.setBounds(cx, cy, w, v.prefHeight());
			cx += w + Metrics.spacing;
			rowH = Math.max(rowH, v.prefHeight());
		}
		// Measured from y, so it includes the header.
		contentHeight = cy + rowH - y;
	}

	@Override
	public float prefHeight() {
		return contentHeight;
	}
}
