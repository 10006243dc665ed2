/*
 * Wraps a DataSource so that a suspending load can be awaited through a Kotlin-style continuation.
 */
package source.holders;

import app.mapping.Continuation;

import datasource.DataSource;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinsupport.Unit;

public final class AutoresponseNotifier {

  public final DataSource source;

  public AutoresponseNotifier(DataSource source) { this.source = source; }

  public Object awaitResult(Continuation<? super Unit> continuation) {
    Object coroutine_suspended = source.load(continuation);
    // If load suspended, its COROUTINE_SUSPENDED marker is passed up so the caller suspends too.
    // Otherwise any direct result is discarded and Unit.INSTANCE is returned.
    return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : Unit.INSTANCE;
  }
}
