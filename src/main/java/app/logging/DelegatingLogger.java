/*
 * Logger that forwards each call to whatever resolveDelegate picks at that moment, so calls made
 * before a real logger is assigned still land somewhere. Until delegate is set, calls go to a
 * no-op logger when disabled is true. Otherwise they go to a single LogEventBuilder, built on
 * first use and given this logger, the name and the shared event queue. supportsEventLogging
 * checks the assigned delegate by reflection once and caches the answer. Equality and hashing use
 * only the name.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

import logapi.Logger2;

import logevents.LogEvent;

import logevents.LogEventBuilder;

public final class DelegatingLogger implements Logger2 {

    public final String name;

    public final LinkedBlockingQueue eventQueue;

    public final boolean disabled;

    /**
     * Volatile, so a delegate assigned on another thread is seen by the next call; once it is
     * non-null, it replaces both fallback loggers.
     */
    public volatile Logger2 delegate;

    public LogEventBuilder eventLogger;

    public Method logMethod;

    public Boolean levelEnabled;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }

    @Override
    public final void logInfo() {
        resolveDelegate().logInfo();
    }

    @Override
    public final void logDebug(String str) {
        resolveDelegate().logDebug(str);
    }

    // Uses the delegate once set; otherwise a no-op logger when disabled, else an event-recording logger
    public final Logger2 resolveDelegate() {
        if (delegate != null) {
            return delegate;
        } else {
            if (disabled) {
                return NOPLogger.NOP_LOGGER;
            } else {
                // The builder is built once and then reused, so every fallback call shares one
                // builder tied to this logger, this name and the queue.
                if (eventLogger == null) {
                    LogEventBuilder eventLogger = new LogEventBuilder();
                    eventLogger.logger = this;
                    eventLogger.name = name;
                    eventLogger.eventQueue = eventQueue;

                    this.eventLogger = eventLogger;
                }
                return eventLogger;
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    // Caches whether the delegate declares a log(LogEvent) method
    public final boolean supportsEventLogging() {
        if (levelEnabled != null) {
            return levelEnabled.booleanValue();
        } else {
            try {
                logMethod = delegate.getClass().getMethod("log", LogEvent.class);
                levelEnabled = Boolean.TRUE;
            } catch (NoSuchMethodException e) {
                levelEnabled = Boolean.FALSE;
            }

            return levelEnabled;
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass() || !name.equals(((DelegatingLogger) obj).name)) {
                 return false;
            }

            return true;
        }

        return true;
    }

    public final int hashCode() {
        return name.hashCode();
    }
}
