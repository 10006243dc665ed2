/*
 * Logger that turns each record call into a LogEntry pointing at delegate and appends it to
 * eventQueue, where whatever drains the queue picks it up. delegate and eventQueue must be
 * assigned before the first record call.
 */
package logging;

import java.util.concurrent.LinkedBlockingQueue;

import app.logging.DelegatingLogger;

import app.logging3.Logger2;

public final class LogEventBuilder implements Logger2 {
    public DelegatingLogger delegate;
    public String name;
    public LinkedBlockingQueue<LogEvent> eventQueue;

    @Override
    public final void recordWithMessage(String msg) {
        LogEntry entry = new LogEntry();
        // timestamp and thread name are read but not kept
        System.currentTimeMillis();
        entry.logger = delegate;
        Thread currentThread = Thread.currentThread();
        currentThread.getName();
        // A null eventQueue throws NullPointerException here, and add throws IllegalStateException
        // instead of waiting if a bounded queue is full.
        eventQueue.add(entry);
    }

    @Override
    public final void record() {
        LogEntry entry = new LogEntry();
        // timestamp and thread name are read but not kept
        System.currentTimeMillis();
        entry.logger = delegate;
        Thread currentThread = Thread.currentThread();
        currentThread.getName();
        eventQueue.add(entry);
    }

    @Override
    public final String getName() {
        return name;
    }
}
