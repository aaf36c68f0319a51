/*
 * start runs action at once on the calling thread; set action first.
 */
package blob.task;

public class Task {
	public Runnable action;

	public void start() {
		action.run();
	}
}
