/*
 * Adapts a function into a coroutine exception handler. Because it registers under
 * CoroutineExceptionHandler.Key, it acts as that element in a coroutine context. It passes each
 * uncaught throwable to the function and ignores the context.
 */
package app.coroutines3;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 handler;

    public CoroutineErrorHandler2(final Function1 action) {
        super(CoroutineExceptionHandler.Key);
        this.handler = action;
    }

    @Override
    public final void handleException(final CoroutineContext context, final Throwable ex) {
        this.handler.invoke(ex);
    }
}
