package blob.dliveitem;

import blob.event.EventBus;
import blob.routing.Router;
import blob.store.StoreEntry;

import java.util.concurrent.Executor;

// an item of the dLive's listings: its store entry and where it sends and tells
public final class DLiveListingItem {
	public final StoreEntry entry;
	public final Router output;
	public final Executor executor;
	public final EventBus eventBus;

	public DLiveListingItem(StoreEntry entry, Router output, Executor executor, EventBus eventBus) {
		this.entry = entry;
		this.output = output;
		this.executor = executor;
		this.eventBus = eventBus;
	}
}
