package blob.mixer;

import blob.core.Component;

/** A mixer: for a channel, what gives its entries in the console's tables. */
public abstract class Mixer<T> extends Component {
}
