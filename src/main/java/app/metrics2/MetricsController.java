/*
 * Groups the event queue worker, sender, context holder and scheduler. The session options passed
 * in are not stored, and started begins as false.
 */
package app.metrics2;

import appset.ServiceWrapper;

public final class MetricsController {
    public final EventQueueWorker eventQueue;
    public final ServiceWrapper sender;
    public final ContextHolder contextHolder;
    public final SingleThreadScheduler scheduler;
    /**
     * Left at false by the constructor.
     */
    public boolean started;

    public MetricsController(EventQueueWorker eventQueue, ServiceWrapper sender, ContextHolder contextHolder, SingleThreadScheduler scheduler, MetricsSettings.Options session) {
        this.eventQueue = eventQueue;
        this.sender = sender;
        this.contextHolder = contextHolder;
        this.scheduler = scheduler;
    }
}
