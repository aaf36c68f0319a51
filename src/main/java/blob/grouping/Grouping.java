package blob.grouping;

import blob.binding.BlockBinding;
import blob.binding.Observable;

import java.util.List;

// groups of a layout: each binds its parameters to a data block and has a selector
public interface Grouping {
	class Entry {
		public List<BlockBinding> bindings = List.of();
		public Observable<Integer> selector;

		public void setBindings(List<BlockBinding> bindings) {
			this.bindings = bindings;
		}

		public void setSelector(Observable<Integer> selector) {
			this.selector = selector;
		}
	}
}
