/*
 * Drains an event queue into a sender while holding a lock shared by every instance, so only one
 * flush runs at a time.
 */
package app.metrics2;

import app.bridge2.SinkHolder;

import java.util.ArrayList;

public final class EventQueueWorker {
    public static final Object lock = new Object();

    public final SinkHolder eventSender;
    public final EventQueue eventQueue;

    public EventQueueWorker(SinkHolder eventSender, EventQueue eventQueue) {
        this.eventSender = eventSender;
        this.eventQueue = eventQueue;
    }

    public final void flush() {
        synchronized (lock) {
            while (true) {
                // Polling stops at Idle. Each Sent batch is sent, and any other result is skipped.
                SendResult result = this.eventQueue.poll();
                if (result.equals(SendResult.Idle.INSTANCE)) {
                    break;
                }
                if (result instanceof SendResult.Sent) {
                    ArrayList events = ((SendResult.Sent) result).values;
                    this.eventSender.send(events);
                }
            }
        }
    }
}
