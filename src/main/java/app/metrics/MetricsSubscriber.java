/*
 * Sits between an upstream source and a downstream Observer, and lets only the first of onSuccess,
 * onError or markDone take effect through the done flag. The upstream handle arrives in
 * onSubscribe and is kept in disposable. markDone runs the MetricsSingle action and releases that
 * handle; if the action threw, it also reports the error downstream. If markDone runs before the
 * handle arrives, onSubscribe releases the handle at once.
 */
package app.metrics;

import app.common.Unit;
import app.state.Completable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

public final class MetricsSubscriber implements Observer, Completable {
    public final Observer observer;
    public final MetricsSingle single;
    /**
     * Flips to true only once, so whichever of onSuccess, onError or markDone flips it first is
     * the only one that acts.
     */
    public final AtomicBoolean done;
    public final AtomicReference disposable;

    public MetricsSubscriber(Observer observer, MetricsSingle single) {
        this.observer = observer;
        this.single = single;
        this.done = new AtomicBoolean();
        this.disposable = new AtomicReference(null);
    }

    @Override
    public final void onSubscribe(Completable disposable) {
        AtomicReference ref = this.disposable;
        // The loop stores the handle only if none is set yet; if one is already there, it leaves
        // that handle in place and stops.
        while (!ref.compareAndSet(null, disposable)) {
            if (ref.get() != null) break;
        }
        // Covers markDone having run first: the handle just stored is taken back and released so
        // it is not held after completion.
        if (this.done.get()) {
            Completable andSet = (Completable) ref.getAndSet(null);
            if (andSet != null) {
                andSet.markDone();
            }
        }
        // Downstream receives this subscriber rather than the upstream handle, so its markDone
        // calls pass through the done flag.
        this.observer.onSubscribe(this);
    }

    // Runs the action once, then releases the upstream subscription.
    @Override
    public final void markDone() {
        Completable completable;
        if (this.done.compareAndSet(false, true)) {
            MetricsSingle single = this.single;
            Object result;
            try {
                single.action.invoke();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = kotlin.b_2.a(th);
            }
            Throwable error = Result.a(result);
            // On failure the upstream handle is released before onError, so the source is let go
            // before downstream hears of the error.
            if (error != null) {
                AtomicReference ref = this.disposable;
                Completable andSet = (Completable) ref.getAndSet(null);
                if (andSet != null) {
                    andSet.markDone();
                }
                this.observer.onError(error);
            }
            // When the action did not fail, the upstream handle is released here instead.
            if (!(result instanceof Result.Failure) && (completable = (Completable) this.disposable.getAndSet(null)) != null) {
                completable.markDone();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Upstream error and success are dropped once done is set, including after markDone.
        if (this.done.compareAndSet(false, true)) {
            this.observer.onError(error);
        }
    }

    @Override
    public final void onSuccess(Object create) {
        if (this.done.compareAndSet(false, true)) {
            this.observer.onSuccess(create);
        }
    }
}
