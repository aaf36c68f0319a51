/*
 * Holds the matrix's gap of 2 and its colours packed into floats by libGDX Color.toFloatBits: a
 * base grey, shades named even and odd, and input and output colours.
 */
package blob.routing;

import com.badlogic.gdx.graphics.Color;

/** Spacing and packed colours of the routing matrix. */
public class Style {
	public final float spacing = 2f;
	public final float color = Color.toFloatBits(0.3f, 0.3f, 0.3f, 1f);
	public final float evenColor = Color.toFloatBits(0.15f, 0.15f, 0.15f, 1f);
	public final float oddColor = Color.toFloatBits(0.2f, 0.2f, 0.2f, 1f);
	public final float inputColor = Color.toFloatBits(0.2f, 0.8f, 0.3f, 1f);
	public final float outputColor = Color.toFloatBits(0.5f, 0.5f, 0.5f, 1f);
}
