package blob.tasks;

/** Work for the UI thread, run when executed. */
public class Task extends UiTask {
	public Task(Runnable work) {
		super(work);
	}

	public void execute() {
		post();
	}
}
