/*
 * Serves only as a namespace for Provider, an element built over a context of type C. Its
 * subclasses load snapshots, apply changes, connect sinks to routes, and list port groups and
 * matrix columns.
 */
package blob.patchbay;

import blob.node.Element;

public interface Inputs {

	/** A module that offers input sources and patches them to sinks. */
	abstract class Provider<C> extends Element {
		protected final C context;

		public Provider(C context) {
			this.context = context;
		}

		public abstract void load(Snapshot snapshot);
		public abstract void apply(Change change);
		public abstract void reload();
		public abstract void connect(Chain<Sink> group, Sink sink, Route route);
		public abstract void select(Network network, Object data);
		public abstract RouteContext<Port> inputs(int index);
		public abstract RouteContext<Sink> outputs();
		public abstract View.Column[] columns();
	}
}
