/*
 * Defers one call on an ac3 listener, passing the stored long first and the int second, the
 * reverse of the constructor's argument order.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac3;

public final class CallbackRunnable implements Runnable {
    public final ac3 listener;
    public final long longValue;
    public final int intValue;

    public CallbackRunnable(int i, long j, ac3 listener) {
        this.listener = listener;
        this.longValue = j;
        this.intValue = i;
    }

    @Override
    public final void run() {
        this.listener.a(this.longValue, this.intValue);
    }
}
