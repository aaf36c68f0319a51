package blob.lookup;

import blob.core.Component;

/** Names of a console's channels, read from its string table; a lookup made over another reads through it. */
public class Lookup extends Component {
	private final Lookup provider;

	public Lookup(Lookup provider) {
		this.provider = provider;
	}

	public String getName(int i) {
		return getString(i);
	}

	public String getTitle() {
		return provider == null ? null : provider.getTitle();
	}

	@Override
	public blob.core.ComponentHost getOwner() {
		return provider == null ? super.getOwner() : provider.getOwner();
	}

	@Override
	public String getString(int offset) {
		return provider == null ? super.getString(offset) : provider.getString(offset);
	}

	/** Supplies the descriptor of a parameter's options when it is needed. */
	public interface Provider {
		blob.info.Descriptor get();
	}
}
