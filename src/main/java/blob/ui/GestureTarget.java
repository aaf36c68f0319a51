package blob.ui;

/** Takes touches in whole pixels, taps and pans. */
public interface GestureTarget {
	void onClick(int count);

	/**
	 * Touch coordinates are whole pixels, while pan positions and deltas are floats.
	 */
	boolean touchDown(int x, int y, int pointer, int button);

	boolean touchDragged(int x, int y, int pointer);

	boolean touchUp(int x, int y, int pointer, int button);

	boolean panStart(float x, float y, int pointer);

	void pan(float delta, float elapsed);

	void panStop(float x, float y, int pointer);

	boolean panCancel();
}
