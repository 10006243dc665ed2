/*
 * Immutable holder of two CallbackHandler instances and an Executor. The no-argument constructor
 * sets all three to null, so users must check for null before calling or executing.
 */
package listener.pairs;

import app.adapters.CallbackHandler;

import java.util.concurrent.Executor;

public final class ListenerPair<T> {

  public final CallbackHandler first;

  public final CallbackHandler second;

  public final Executor executor;

  public ListenerPair() {
    this(null, null, null);
  }

  public ListenerPair(CallbackHandler first, CallbackHandler second, Executor executor) {
    this.first = first;
    this.second = second;
    this.executor = executor;
  }
}
