/*
 * Texture source that computes name keys from an id's position in the world's layout; all six
 * index getters return 0.
 */
package blob.render;

import blob.layout.Layout;
import blob.texture.TextureSource;
import blob.world.WorldContext;

public final class TextureLookup extends TextureSource {
	private final WorldContext source;
	private final int scale;
	private final int stride;

	/**
	 * Defaults the stride between the four name groups to 2048.
	 */
	public TextureLookup(WorldContext world, Layout layout, int scale) {
		this(world, layout, scale, 2048);
	}

	public TextureLookup(WorldContext world, Layout layout, int scale, int stride) {
		super(world, layout);
		this.source = world;
		this.stride = stride;
		this.scale = scale;
	}

	/**
	 * The count comes from the world's layout, while doubled and linked come from the layout
	 * passed in. Example: scale 4, count 16, doubled, no link, firstId 10 and id 13 give 4096 + 6
	 * + 8 * 16 = 4230.
	 */
	private int computeOffset(final int id) {
		int rows = this.scale;
		int count = this.source.layout.getCount();
		if (layout.doubled) {
			rows <<= 1;
		}

		if (layout.linked != null) {
			rows += layout.linked.getCount();
		}

		return 0x1000 + ((id - this.source.layout.firstId) << 1)
				+ rows * count;
	}

	@Override
	public final String getPrimaryName(int i) {
		return getString(computeOffset(i));
	}

	/**
	 * The secondary, tertiary and quaternary names sit one, two and three strides above the
	 * primary key, e.g. 4230 + 2048 = 6278 for the secondary.
	 */
	@Override
	public final String getSecondaryName(int i) {
		return getString(computeOffset(i) + this.stride);
	}

	@Override
	public final String getTertiaryName(int i) {
		return getString(computeOffset(i) + (this.stride << 1));
	}

	@Override
	public final String getQuaternaryName(int i) {
		return getString(computeOffset(i) + this.stride * 3);
	}

	@Override
	public final int getExtraIndex(int i) {
		return 0;
	}

	@Override
	public final int getMiddleIndex() {
		return 0;
	}

	@Override
	public final int getStartIndex() {
		return 0;
	}

	@Override
	public final int getEndIndex() {
		return 0;
	}

	@Override
	public final int getIndex(int i) {
		return 0;
	}

	@Override
	public final int getStepIndex(int i) {
		return 0;
	}
}
