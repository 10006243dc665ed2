/*
 * Writes one HTTP/2 ping frame with two int payloads and the ack flag set to true, using the
 * connection's shared writer. An IOException fails the whole connection, not just this task.
 */
package http2;

import java.io.IOException;

import app.util.timeout.Task2;

public final class PingTask extends Task2 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String name, Http2Connection http2Connection, int payload1, int payload2) {
        super(name, true);
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        Http2Connection http2Connection = this.connection;
        // getClass() throws a NullPointerException early if the connection is null.
        http2Connection.getClass();
        try {
            http2Connection.writer.ping(payload1, payload2, true);
        } catch (IOException e) {
            http2Connection.failConnection(e);
        }
        // Returns -1 whether or not the write succeeded.
        return -1;
    }
}
