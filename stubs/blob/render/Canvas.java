// Stands in for libGDX's sprite batch (OpenGL is not on these machines): it takes texture drawing calls and draws nothing.
package blob.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A renderer that also draws texture regions, in a packed colour. */
public class Canvas extends Renderer {
	public float packedColor;

	public void setColor(float packedColor) {
		this.packedColor = packedColor;
	}

	public void drawRegion(TextureRegion region, float x, float y, float width, float height) {}

	public void drawTexture(TextureRegion texture, float x, float y) {}
}
