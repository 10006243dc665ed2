/*
 * Turns a Maybe into a Single that ends with one value or an error. Each subscriber gets a
 * ValueObserver subscribed to the stored source. A success passes through, an error passes
 * through, and an empty completion emits the fallback string cast to T instead. For example, an
 * empty source with fallback "none" delivers "none", while with a null fallback it fails with
 * NoSuchElementException.
 */
package app.rx;

import reactivex.Maybe;
import reactivex.MaybeObserver;
import reactivex.Single;
import reactivex.SingleObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import disposables.Disposable;

import java.util.NoSuchElementException;

public final
class ValueSingle<T>
        extends Single<T> {
    public final Maybe source;
    public final String value;

    public ValueSingle(Maybe source, String value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> downstream) {
        ValueSingle.ValueObserver<T> observer = new ValueObserver<>(downstream, value);
        this.source.subscribe(observer);
    }

    public static final class ValueObserver<T>
            implements MaybeObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final String value;
        public Disposable upstream;

        public ValueObserver(SingleObserver downstream, String value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public final void onError(Throwable e) {
            // Each terminal signal first marks upstream as DISPOSED, so isDisposed returns true
            // once the source has finished.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            // The String is cast unchecked to T, so a subscriber expecting another type fails only
            // where it uses the value.
            T value = (T) this.value;
            if (value != null) {
                this.downstream.onSuccess(value);
            } else {
                SingleObserver<? super T> observer = this.downstream;
                NoSuchElementException error = new NoSuchElementException("The MaybeSource is empty");
                observer.onError(error);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only the first subscription is accepted; a second one is rejected by validate.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSuccess(T t) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(t);
        }
    }
}
