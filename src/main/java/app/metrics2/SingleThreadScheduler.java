/*
 * Runs each callback passed to addListener on one background thread from a single-thread scheduled
 * executor, so callbacks run one at a time in order.
 */
package app.metrics2;

import app.state.Listener;
import app.state.TaskRunnable;
import functions.Function0;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import runtime.Unit;

public final class SingleThreadScheduler implements Listener {
    public final ScheduledThreadPoolExecutor executor;

    public SingleThreadScheduler() {
        this.executor = new ScheduledThreadPoolExecutor(1);
    }

    @Override
    public final void addListener(Function0<Unit> callback) {
        executor.submit(new TaskRunnable(1, callback));
    }
}
