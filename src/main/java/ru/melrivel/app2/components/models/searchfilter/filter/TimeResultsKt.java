/*
 * Converts between day counts and Unix timestamps in seconds relative to the current time; 0 maps
 * to 0 in both directions.
 */
package ru.melrivel.app2.components.models.searchfilter.filter;

import java.util.concurrent.TimeUnit;

public final class TimeResultsKt {

    private static final long DAY_TO_MS = TimeUnit.DAYS.toMillis(1);

    public static final int getDaysByTimestamp(long timestamp) {
        // The timestamp is in seconds, so it is scaled to milliseconds first. Example: a timestamp
        // from two and a half days ago gives 2, because integer division truncates.
        return timestamp == 0 ? TimeResults.FOR_ALL_TIME.getDays() :
                (int) ((System.currentTimeMillis() - (timestamp * 1000L)) / DAY_TO_MS);
    }

    public static final long getTimestampByDays(int days) {
        return (days == TimeResults.FOR_ALL_TIME.getDays()) ? days :
                ((System.currentTimeMillis() - (days * DAY_TO_MS)) / 1000);
    }
}
