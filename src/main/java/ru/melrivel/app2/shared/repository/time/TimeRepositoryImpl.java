/*
 * Reads the system clock on each call and returns the current time as a new Date or as
 * milliseconds since the Unix epoch.
 */
package ru.melrivel.app2.shared.repository.time;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TimeRepositoryImpl implements TimeRepository {

    @Override
    @NotNull
    public Date getCurrentDate() {
        // A new Date is built per call, so changing the returned object does not affect later
        // results.
        return new Date();
    }

    @Override
    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
