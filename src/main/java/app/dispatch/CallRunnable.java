/*
 * Holds a target and two arguments so run() can make one deferred call chosen by kind. Kind 1
 * delivers a call's result to a Callback, checking first whether the wrapped call was canceled
 * and, if so, reporting failure instead of the response. Kind 0, kind 2 and any higher value only
 * cast the three fields and pass them to a fixed method.
 */
package app.dispatch;

import http.CallAdapterFactory;
import http.Callback;
import http.Response;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.k80;
import com.yandex.mobile.ads.impl.vr0;

import java.io.IOException;
import java.util.List;

public final class CallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public CallRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ac3) this.target).b((vr0) this.argument, (k80) this.extra);
                return;
            case 1:
                CallAdapterFactory.ExecutorCall executorCall = ((CallAdapterFactory.ExecutorCall.CallWrapper) this.target).this$0;
                // Cancellation is read at delivery time, so a call canceled after its response
                // arrived still reaches onFailure with an IOException reading "Canceled".
                boolean canceled = executorCall.delegate.isCanceled();
                Callback callback = (Callback) this.argument;
                if (canceled) {
                    callback.onFailure(executorCall, new IOException("Canceled"));
                    return;
                } else {
                    // For kind 1, extra must hold the Response, and a value of another type fails
                    // with ClassCastException only at this point.
                    callback.onResponse(executorCall, (Response) this.extra);
                    return;
                }
            case 2:
                com.my.tracker.obfuscated.d_2.d((com.my.tracker.obfuscated.d_2) this.target, (Exception) this.argument, (List) this.extra);
                return;
            // Every kind above 2 lands here, so target, argument and extra must be a GaugeManager,
            // a String and an ApplicationProcessState.
            default:
                GaugeManager.a((GaugeManager) this.target, (String) this.argument, (ApplicationProcessState) this.extra);
                return;
        }
    }
}
