/*
 * Adapts xg1 callbacks to an sw_2 handler: each payload and location is forwarded together with
 * the sink object fixed at construction.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.sw_2;
import com.yandex.mobile.ads.impl.sz2;
import com.yandex.mobile.ads.impl.xg1;
import com.yandex.mobile.ads.impl.yn;

public final class EventForwarder implements xg1 {
    public final sw_2 handler;
    public final Object sink;

    public EventForwarder(sw_2 handler, Object sink) {
        this.handler = handler;
        this.sink = sink;
    }

    @Override
    public final void a(yn payload, sz2 location) {
        this.handler.a(this.sink, payload, location);
    }
}
