/*
 * Maps the success value of a Maybe through a function. subscribeActual wraps each downstream
 * observer in a MapObserver and subscribes that observer to the stored source. The observer
 * forwards onSubscribe, onError and onComplete unchanged and passes only onSuccess through the
 * mapper. For example, with a mapper that doubles numbers, a source succeeding with 3 delivers 6,
 * while an empty source completes without calling the mapper.
 */
package app.rx;

import reactivex.Maybe;
import reactivex.MaybeObserver;

import functions.Function;

import com.google.android.gms.internal.measurement.FatalErrors;

import io.reactivex.internal.disposables.DisposableHelper;

import disposables.Disposable;

import helpers.ObjectHelper;

public final
class MapSingle<T, R>
        extends SingleSourceBase<T, R> {
    public final Function<? super T, ? extends R> mapper;

    public MapSingle(Maybe source, Function mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super R> downstream) {
        MapSingle.MapObserver<T, R> observer = new MapObserver<>(downstream, mapper);
        this.source.subscribe(observer);
    }

    public static final class MapObserver<T, R>
            implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;
        public Disposable upstream;

        public MapObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // The field is switched to DISPOSED before the old disposable is disposed, so
            // isDisposed reports true from then on.
            Disposable disposable = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first subscription; a later one is refused and never
            // reaches the downstream.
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
            MaybeObserver<? super R> observer = this.downstream;
            Object result;
            try {
                result = this.mapper.apply(t);
                // A null mapper result throws inside the try, so it reaches onError just like an
                // exception from the mapper itself.
                ObjectHelper.requireNonNull(result, "The mapper returned a null item");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                observer.onError(ex);
                return;
            }
            // onSuccess is called outside the try, so an exception thrown by the downstream is not
            // turned into a second, onError signal.
            observer.onSuccess((R) result);
        }
    }
}
