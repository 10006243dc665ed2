/*
 * Executor that hands every submitted Runnable to en1.a and does no queueing or threading of its
 * own.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.en1;

import java.util.concurrent.Executor;

public final class ExecutorImpl implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        en1.a(runnable);
    }
}
