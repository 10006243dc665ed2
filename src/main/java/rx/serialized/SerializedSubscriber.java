/*
 * h, a and b each claim emitting under this object's lock and call actual outside it. A call that
 * finds emitting set leaves its signal in queue for the holder's drain loop. e and cancel skip the
 * lock and use s directly, so g must run first.
 */
package rx.serialized;

import Nb.g_2;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import reactive.c_2;

/**
 * Serializes signals to the wrapped subscriber; signals arriving while another one
 * is being emitted are queued and replayed by the emitting thread.
 */
public final class SerializedSubscriber<T> implements g_2<T>, c_2 {
    public final g_2 actual;

    /**
     * Set in g and dereferenced by h, e and cancel.
     */
    public c_2 s;

    public boolean emitting;
    /**
     * Created lazily when a signal arrives during emission.
     */
    public io.reactivex.internal.util.a_2<Object> queue;
    /**
     * Volatile so that the unlocked checks in h, a and b see a done set by another thread.
     */
    public volatile boolean done;

    public SerializedSubscriber(g_2 actual) {
        this.actual = actual;
    }

    @Override
    public final void g(c_2 s) {
        // s is kept only if SubscriptionHelper.h returns true, and actual then receives this
        // wrapper rather than s.
        if (SubscriptionHelper.h(this.s, s)) {
            this.s = s;

            actual.g(this);
        }
    }

    @Override
    public final void h(T t) {
        if (done) {
            return;
        }

        // A null value cancels s and becomes an error passed to a, so actual.h never receives
        // null.
        if (t == null) {
            s.cancel();
            a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another call is delivering, so t is queued for it and this call returns at once.
            if (emitting) {
                io.reactivex.internal.util.a_2<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.a_2<>();
                    queue = q;
                }
                q.b(t);
                return;
            }
            emitting = true;
        }

        // Called outside the lock. Re-entrant calls from actual land in queue because emitting is
        // still true.
        actual.h(t);

        // Each pass takes the whole queue under the lock and hands it on outside it. emitting is
        // cleared only when a pass finds no queue.
        for (; ; ) {
            io.reactivex.internal.util.a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (q.a(actual)) {
                return;
            }
        }
    }

    @Override
    public final void a(Throwable t) {
        // After done, errors go to gc.a_2.b instead of actual.
        if (done) {
            gc.a_2.b(t);
            return;
        }

        boolean reportLate;

        synchronized (this) {
            if (done) {
                reportLate = true;
            } else if (emitting) {
                done = true;
                io.reactivex.internal.util.a_2<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.a_2<>();
                    queue = q;
                }
                // the error takes the first slot of the queue
                Object error = NotificationLite.e(t);
                q.a[0] = error;
                return;
            } else {
                done = true;
                emitting = true;
                reportLate = false;
            }
        }

        if (reportLate) {
            gc.a_2.b(t);
        } else {
            actual.a(t);
        }
    }

    @Override
    public final void b() {
        boolean reportLate;

        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                reportLate = true;
            } else if (emitting) {
                io.reactivex.internal.util.a_2<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.a_2<>();
                    queue = q;
                }
                // COMPLETE goes behind any values already queued.
                q.b(NotificationLite.COMPLETE);
                return;
            } else {
                done = true;
                emitting = true;
                reportLate = false;
            }
        }

        if (reportLate) {
            return;
        }

        actual.b();
    }

    @Override
    public final void e(long n) {
        s.e(n);
    }

    @Override
    public final void cancel() {
        s.cancel();
    }
}
