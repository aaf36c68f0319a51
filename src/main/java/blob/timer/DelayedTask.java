package blob.timer;

import blob.task.Task;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

// A task whose action runs once, on a pool thread, the delay after start().
public class DelayedTask extends Task {
	public final int delayMs;
	public final byte flags;

	public DelayedTask(int delayMs, byte flags) {
		this.delayMs = delayMs;
		this.flags = flags;
	}

	@Override
	public void start() {
		CompletableFuture.delayedExecutor(delayMs, TimeUnit.MILLISECONDS).execute(action);
	}
}
