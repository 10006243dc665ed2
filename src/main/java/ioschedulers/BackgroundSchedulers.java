package ioschedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx scheduler for background work (network, database, files), under the names callers give
 * it.
 */
public final class BackgroundSchedulers {

    public static final Scheduler io = Schedulers.io();

    public static final Scheduler scheduler = io;

    private BackgroundSchedulers() {
    }
}
