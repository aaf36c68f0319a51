// Stands in for the libGDX renderer (OpenGL is not on these machines): it takes the drawing calls and draws nothing.
package blob.render;

/** Draws shapes and text in the current colour. */
public class Renderer {
	public int color;

	public void setColor(int color) {
		this.color = color;
	}

	public void fill(float x, float y, float width, float height) {}

	public void text(String text, float x, float y) {}
}
