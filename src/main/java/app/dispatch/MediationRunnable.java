/*
 * Captures the nine arguments of a static sk1.a call and replays them in one fixed order when run
 * executes. This lets the call be queued and performed later on whatever thread runs the task.
 */
package app.dispatch;

import android.content.Context;

import com.monetization.ads.mediation.base.a_2;
import com.yandex.mobile.ads.impl.ci1;
import com.yandex.mobile.ads.impl.nk1;
import com.yandex.mobile.ads.impl.no_2;
import com.yandex.mobile.ads.impl.qk1;
import com.yandex.mobile.ads.impl.sk1;

import java.util.HashMap;

public final class MediationRunnable implements Runnable {
    public final Context context;
    public final HashMap extras;
    public final a_2 network;
    public final sk1 manager;
    public final ci1 tracker;
    public final nk1 loader;
    public final long timeout;
    public final no_2 request;
    public final qk1 reporter;

    /**
     * The constructor takes its arguments in the same order that run passes them to sk1.a; the
     * fields are declared in a different order, which does not affect the call.
     */
    public MediationRunnable(a_2 network, Context context, HashMap extras, nk1 loader, sk1 manager, ci1 tracker, qk1 reporter, no_2 request, long timeout) {
        this.network = network;
        this.context = context;
        this.extras = extras;
        this.loader = loader;
        this.manager = manager;
        this.tracker = tracker;
        this.reporter = reporter;
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        sk1.a(this.network, this.context, this.extras, this.loader, this.manager, this.tracker, this.reporter, this.request, this.timeout);
    }
}
