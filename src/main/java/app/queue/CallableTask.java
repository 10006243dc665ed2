/*
 * Callable marker type that adds no methods beyond Callable's call.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {
}
