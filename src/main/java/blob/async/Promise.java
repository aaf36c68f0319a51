/*
 * A CompletableFuture whose resolve(value) completes it with that value.
 */
package blob.async;

import java.util.concurrent.CompletableFuture;

public class Promise<T> extends CompletableFuture<T> {

	public void resolve(T value) {
		complete(value);
	}
}
