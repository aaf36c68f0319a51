package blob.fx;

import blob.views.View;

/** A view the user may resize: once resizing, a drag sets its size from its corner. */
public class ResizableView extends View {
	public boolean resizing;

	@Override
	public boolean touchDown(float px, float py, int button) {
		return resizing;
	}

	@Override
	public void touchDragged(float px, float py) {
		if (resizing)
			setBounds(x, y, Math.max(0, px - x), Math.max(0, py - y));
	}

	@Override
	public void touchUp(float px, float py, int button) {
		resizing = false;
	}
}
