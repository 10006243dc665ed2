/*
 * Hands one HTTP/2 stream to its connection's listener through onStream, as a one-shot Task2. If
 * the listener throws IOException, the failure is logged with the connection name and the stream
 * is closed with PROTOCOL_ERROR. An IOException from that close is swallowed.
 */
package http2;

import java.io.IOException;

import app.util.timeout.Task2;
import okhttp3.internal.http2.ErrorCode;
import platform.Platform;

public final class ListenerTask extends Task2 {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ListenerTask(String name, Http2Connection http2Connection, Http2Stream http2Stream) {
        super(name, true);
        this.connection = http2Connection;
        this.stream = http2Stream;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.listener.onStream(this.stream);
        } catch (IOException e) {
            Platform platform = Platform.instance;
            Platform logPlatform = Platform.instance;
            String message = "Http2Connection.Listener failure for " + this.connection.connectionName;
            // getClass() here only forces a NullPointerException if Platform.instance is null,
            // before the log call.
            logPlatform.getClass();
            Platform.log(4, e, message);
            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
        // Every path returns -1, including the failure path.
        return -1;
    }
}
