package blob.layout;

import blob.view.Element;

/** The range of the AHFX channels on a console that has them; in the UI, equal cells in rows of a number of columns. */
public class GridLayout extends LinearLayout {
	private int columns;
	private float cellWidth, cellHeight;

	public GridLayout(int mode, int firstId, int size) {
		super(mode, firstId, size);
	}

	/** columns 0: all in one row. */
	public GridLayout(int columns, float spacing) {
		super(spacing);
		this.columns = columns;
	}

	/** Items added next start a new row. */
	public void startRow() {
		while (columns > 0 && items.size() % columns != 0)
			items.add(new Element());
	}

	/** The least preferred size of a cell. */
	public void setCellSize(float width, float height) {
		cellWidth = width;
		cellHeight = height;
	}

	private int cols() {
		return columns > 0 ? columns : Math.max(1, items.size());
	}

	private int rows() {
		return (items.size() + cols() - 1) / cols();
	}

	@Override
	public void layout() {
		int c = cols(), r = rows();
		float w = (width - spacing * (c - 1)) / c, h = (height - spacing * (r - 1)) / r;
		for (int i = 0; i < items.size(); i++)
			items.get(i).setBounds(x + (i % c) * (w + spacing), y + (i / c) * (h + spacing), w, h);
	}

	@Override
	public float prefWidth() {
		float w = cellWidth;
		for (Element e : items)
			w = Math.max(w, e.prefWidth());
		return cols() * (w + spacing) - spacing;
	}

	@Override
	public float prefHeight() {
		float h = cellHeight;
		for (Element e : items)
			h = Math.max(h, e.prefHeight());
		return rows() * (h + spacing) - spacing;
	}
}
