/*
 * Runnable holding three untyped values and a kind chosen at construction; run casts the values to
 * the types its branch needs. A construction that does not match its kind fails with
 * ClassCastException only when run executes. Kinds 0 and 1 delegate to static kn1 and yh1
 * handlers. Every other kind wraps a network request metric in a g_2 message and sends it through
 * a metric transport together with the app process state.
 */
package app.dispatch;

import android.content.Context;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.g_2;
import com.yandex.mobile.ads.impl.ae3;
import com.yandex.mobile.ads.impl.kn1;
import com.yandex.mobile.ads.impl.ly_2;
import com.yandex.mobile.ads.impl.wd3;
import com.yandex.mobile.ads.impl.yh1;

import transport.MetricTransport;

public final class FirebaseTask implements Runnable {
    public final int kind;
    public final Object data;
    public final Object target;
    public final Object extra;

    public FirebaseTask(Object data, Object target, Object extra, int i) {
        this.kind = i;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                kn1.a((kn1) this.data, (Context) this.target, (ly_2) this.extra);
                return;
            case 1:
                yh1.a((yh1) this.data, (ae3) this.target, (wd3) this.extra);
                return;
            default:
                MetricTransport transport = (MetricTransport) this.data;
                // Fails fast with NullPointerException when data is null.
                transport.getClass();
                g_2.a_2 builder = g_2.I();
                builder.r();
                g_2.F(builder.c, (NetworkRequestMetric) this.target);
                transport.sendMetric(builder, (ApplicationProcessState) this.extra);
                return;
        }
    }
}
