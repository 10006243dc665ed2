/*
 * A coroutine exception handler that passes each uncaught throwable to onError and ignores the
 * coroutine context.
 */
package ui;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ObjectExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Declared as Object, but set only from the constructor's Function1, so the cast back in
     * handleException holds.
     */
    public final Object onError;

    public ObjectExceptionHandler(Function1 onError) {
        super(CoroutineExceptionHandler.Key);
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        ((Function1) onError).invoke(throwable);
    }
}
