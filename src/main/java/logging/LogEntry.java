/*
 * A queued log event that holds only the logger that recorded it.
 */
package logging;

import app.logging.DelegatingLogger;

public final class LogEntry implements LogEvent {
    public DelegatingLogger logger;
}
