/*
 * Task2, built with a name and the flag true, that runs a wrapped action on each compute call.
 */
package app.util.timeout;

import http2.Http2Connection;

public final class ActionLongSupplier extends Task2 {
    public final Http2Connection.Action action;

    public ActionLongSupplier(String name, Http2Connection.Action action) {
        super(name, true);

        this.action = action;
    }

    @Override
    public final long compute() {
        this.action.invoke();
        // Always returns -1, whatever the action does.
        return -1L;
    }
}
