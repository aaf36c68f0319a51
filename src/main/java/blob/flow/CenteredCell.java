package blob.flow;

import blob.geometry.LayoutNode;

/** Places its node at its preferred size in the middle of the cell. */
public class CenteredCell implements LayoutNode {
	private final LayoutNode node;

	public CenteredCell(LayoutNode node) {
		this.node = node;
	}

	@Override
	public float prefWidth() {
		return node.prefWidth();
	}

	@Override
	public float prefHeight() {
		return node.prefHeight();
	}

	@Override
	public void place(float x, float y, float width, float height) {
		float w = Math.min(width, node.prefWidth()), h = Math.min(height, node.prefHeight());
		node.place(x + (width - w) / 2, y + (height - h) / 2, w, h);
	}
}
