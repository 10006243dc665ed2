/*
 * Adapts a SingleSubscribeOn source: onInitialize wraps each observer in a fresh MetricsSubscriber
 * tied to this instance and subscribes it to the source through I, so the subscriber can later run
 * the stored action.
 */
package app.metrics;

import app.base.AbstractScreenHelper;
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService$c;
import ru.rustore.sdk.reactive.single.SingleSubscribeOn;

public final class MetricsSingle<T> extends AbstractScreenHelper {
    public final SingleSubscribeOn source;
    public final SendMetricsEventJobService$c action;

    public MetricsSingle(SingleSubscribeOn source, SendMetricsEventJobService$c action) {
        super(7);
        this.source = source;
        this.action = action;
    }

    @Override
    public final void onInitialize(Observer<T> observer) {
        MetricsSubscriber subscriber = new MetricsSubscriber(observer, this);
        source.I(subscriber);
    }
}
