/*
 * A coroutine exception handler that passes each uncaught throwable to the onError callback and
 * ignores the coroutine context.
 */
package ui;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CallbackExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final Function1 onError;

    public CallbackExceptionHandler(Function1 onError) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element in their context.
        super(CoroutineExceptionHandler.Key);
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        onError.invoke(throwable);
    }
}
