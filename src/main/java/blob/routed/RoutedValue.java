package blob.routed;

import blob.binding.Binding;
import blob.binding.ChangeListener;
import blob.binding.Value;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;

/** The name of the source a group binding (chain id) and a port binding (its number) pick; "-" for none. */
public class RoutedValue extends Value<String> {
	protected final RouteContext<Port> routes;
	protected Binding<Integer> portBinding, chainBinding;
	private final ChangeListener<Object> watcher = (v, source) -> fireChanged(source);

	public RoutedValue(RouteContext<Port> routes) {
		this.routes = routes;
	}

	@Override
	public String get() {
		Chain<Port> chain = routes.findChain(chainBinding.get());
		if (chain != null)
			for (Port p : chain.items)
				if (p.number == portBinding.get())
					return p.getDisplayName();
		return "-";
	}

	/** Starts telling listeners when the bindings change. */
	public void attach() {
		chainBinding.addListener(watcher);
		portBinding.addListener(watcher);
	}

	public void detach() {
		chainBinding.removeListener(watcher);
		portBinding.removeListener(watcher);
	}
}
