/*
 * Sends a ping frame with payloads 2 and 0 and the ack flag false on the connection's writer.
 * Unlike PingTask, this ping is not an ack.
 */
package http2;

import java.io.IOException;

import app.util.timeout.Task2;

public final class WindowUpdateTask extends Task2 {
    public final Http2Connection connection;

    public WindowUpdateTask(String name, Http2Connection http2Connection) {
        super(name, true);
        this.connection = http2Connection;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        http2Connection.getClass();
        try {
            http2Connection.writer.ping(2, 0, false);
        } catch (IOException e) {
            // A write failure fails the whole connection, and the task still returns -1.
            http2Connection.failConnection(e);
        }
        return -1;
    }
}
