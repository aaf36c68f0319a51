// Stands in for building a shape's texture on the GPU (libGDX, OpenGL is not on these machines): it keeps the shape, makes no pixels.
package blob.shapes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Builds a texture of rectangle outlines drawn with a region's pixels. */
public class TextureBuilder {
	public final int count;
	public float x1, y1, x2, y2, line;

	public TextureBuilder(int count) {
		this.count = count;
	}

	public void setRect(float x1, float y1, float x2, float y2, float line) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.line = line;
	}

	public TextureRegion build(TextureRegion region) {
		// Ignores the region; libGDX's no-argument TextureRegion has no texture set.
		return new TextureRegion();
	}
}
