/*
 * Holds the current license status, which starts at code 0. Each change is posted to the event hub
 * with the number 3, the new status and this object as the source.
 */
package blob.licensing;

import blob.event.EventHub;
import blob.event.EventSink;

public abstract class LicenseBase implements StatusSource {
	private LicenseStatus status = new LicenseStatus(0);
	private final EventSink reporter;

	protected LicenseBase(EventHub reporter) {
		this.reporter = reporter;
	}

	@Override
	public final LicenseStatus getStatus() {
		return this.status;
	}

	protected final void setStatus(LicenseStatus status) {
		this.status = status;
		this.reporter.post(3, status, this);
	}
}
