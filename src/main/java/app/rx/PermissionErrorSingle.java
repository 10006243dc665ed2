/*
 * A Maybe that fails straight away: each subscriber receives an empty disposable and then the same
 * stored permission error, with no success or completion.
 */
package app.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.internal.disposables.EmptyDisposable;

import ru.melrivel.app2.components.location.PermissionException;

public final class PermissionErrorSingle<T> extends Maybe<T> {
    public final PermissionException error;

    public PermissionErrorSingle(PermissionException error) {
        this.error = error;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        // Under the Rx protocol onSubscribe must come before onError, hence the empty disposable.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }
}
