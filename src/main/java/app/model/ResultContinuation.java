/*
 * Callback taking a success value or a Failure, with a coroutine context and a match test.
 */
package app.model;

import app.autoresponse5.Failure;

import kotlin.coroutines.CoroutineContext;

public interface ResultContinuation<R> {
    CoroutineContext getContext();

    void onFailure(Failure failure);

    void onSuccess(Object obj);

    boolean matches(Object expected, Object actual);
}
