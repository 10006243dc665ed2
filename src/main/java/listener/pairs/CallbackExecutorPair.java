/*
 * Immutable pairing of a CompletionListener and an Executor, each stored exactly as given.
 */
package listener.pairs;

import java.util.concurrent.Executor;

public final class CallbackExecutorPair {

  public final CompletionListener callback;

  public final Executor executor;

  public CallbackExecutorPair(CompletionListener completionListener, Executor executor) {
    callback = completionListener;
    this.executor = executor;
  }
}
