/*
 * Abstracts the current time, both as epoch milliseconds and as a Date.
 */
package app.time2;

import java.util.Date;

public interface Clock {
    long getTimeMillis();

    Date getCurrentDate();
}
