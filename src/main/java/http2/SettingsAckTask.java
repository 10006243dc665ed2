/*
 * Runs three steps in order. It calls updateWindowSize with the stored size on the writer it was
 * given, sends a CANCEL reset for the stored stream id on the connection's own writer, then
 * removes that id from the connection's stream table under the connection lock.
 */
package http2;

import java.io.IOException;

import app.util.timeout.Task2;
import buffer.Http2Writer;
import okhttp3.internal.http2.ErrorCode;

public final class SettingsAckTask extends Task2 {
    public final Http2Connection connection;
    public final int streamId;
    public final Http2Writer writer;
    public final int windowSize;

    public SettingsAckTask(String name, Http2Connection http2Connection, int streamId, Http2Writer http2Writer, int windowSize, boolean finished) {
        super(name, true);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.writer = http2Writer;
        this.windowSize = windowSize;
    }

    @Override
    public final long runOnce() {
        try {
            PushObserverNone pushObserverNone = this.connection.pushObserver;
            Http2Writer http2Writer = this.writer;
            int windowSize = this.windowSize;
            // getClass() throws a NullPointerException early if the push observer is null.
            pushObserverNone.getClass();
            http2Writer.updateWindowSize(windowSize);
            // An IOException from this write or the one above skips the removal below, so the
            // stream stays in the table, and the exception is swallowed.
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.streams.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
        return -1;
    }
}
