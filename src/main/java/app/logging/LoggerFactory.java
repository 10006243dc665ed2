/*
 * Keeps one DelegatingLogger per name, created on first request and cached in a map, and all of
 * them share one event queue. getLogger is synchronized, so concurrent first requests for a name
 * get the same instance.
 */
package app.logging;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.ILoggerFactory;

import logapi.Logger2;

import logevents.LogEntry;

public final class LoggerFactory implements ILoggerFactory {

    public final HashMap loggers;

    public final LinkedBlockingQueue<LogEntry> eventQueue;

    public boolean debugMode = false;

    public LoggerFactory() {
        loggers = new HashMap();
        eventQueue = new LinkedBlockingQueue<LogEntry>();
    }

    @Override
    public final synchronized Logger2 getLogger(String name) {
        DelegatingLogger delegatingLogger = (DelegatingLogger) loggers.get(name);
        if (delegatingLogger == null) {
            // debugMode is passed as the disabled flag and read only here, so changing it affects
            // only loggers created afterwards.
            delegatingLogger = new DelegatingLogger(name, eventQueue, debugMode);
            loggers.put(name, delegatingLogger);
        }

        return delegatingLogger;
    }
}
