package ui;

import kotlin.jvm.functions.Function1;

import Zd.v_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Same forwarding as CallbackExceptionHandler, but the callback is held as Object and cast back on
 * each call.
 */
public final class ObjectExceptionHandler extends AbstractCoroutineContextElement implements v_2 {

    public final Object onError;

    public ObjectExceptionHandler(Function1 onError) {
        super(v_2.a_2.b);
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        ((Function1) onError).invoke(throwable);
    }
}
