/*
 * Holds the Clock it is given, as a final field.
 */
package wrapper;

import app.time2.Clock;

public final class TimeProvider {
    public final Clock clock;

    public TimeProvider(Clock clock) {
        this.clock = clock;
    }
}
