package blob.tasks;

/** Work for the UI thread; with no render loop here it runs when posted. */
public class UiTask {
	private final Runnable work;

	public UiTask(Runnable work) {
		this.work = work;
	}

	public void post() {
		work.run();
	}
}
