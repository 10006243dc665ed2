/*
 * Removes one stream id from the connection's stream table as a one-shot task, without writing any
 * frame.
 */
package http2;

import app.util.timeout.Task2;
import okhttp3.internal.http2.ErrorCode;
import stdlib.Unit;

public final class ResetStreamTask extends Task2 {
    public final Http2Connection connection;
    public final int streamId;

    public ResetStreamTask(String name, Http2Connection http2Connection, int streamId, ErrorCode errorCode) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        this.connection.pushObserver.getClass();
        // Locks the connection so the removal does not overlap with other code that touches
        // streams under the same monitor.
        synchronized (this.connection) {
            this.connection.streams.remove(this.streamId);
            Unit unit = Unit.instance;
        }
        return -1;
    }
}
