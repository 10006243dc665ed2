/*
 * Clock backed by the system wall clock, which is read anew on every call.
 */
package app.time2;

import java.util.Date;

public final class SystemClock2 implements Clock {

    @Override
    public final long getTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final Date getCurrentDate() {
        return new Date();
    }
}
