package blob.state;

import blob.core.Context;

// what an engine's channel store is built from
public interface StateSource extends Context {
}
