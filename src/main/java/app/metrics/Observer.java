/*
 * Callback contract with three signals: the subscription handle, an error, and a typed success
 * value.
 */
package app.metrics;

import app.state.Completable;

public interface Observer<T> {
    void onSubscribe(Completable completable);

    void onError(Throwable throwable);

    void onSuccess(T value);
}
