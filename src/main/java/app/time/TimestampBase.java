/*
 * Abstract base that carries a clock, a time source and a timestamp format, plus a self-typed
 * Builder holding the same three settings. The constructor leaves all three null.
 */
package app.time;

import app.clock.Clock;
import app.clock.TimeSource;
import app.core.Base;
import app.epoch.EpochConstants;
import app.format.TimestampFormat;

public abstract class TimestampBase extends Base {
    // EpochConstants.EPOCH expressed in 100-nanosecond ticks
    public static final long UNIX_EPOCH_TICKS = (EpochConstants.EPOCH.getEpochSecond() * 10000000) + (EpochConstants.EPOCH.getNano() / 100);
    public Clock clock;
    public TimeSource timeSource;
    public TimestampFormat format;

    public TimestampBase() {
        super(0);
    }

    public abstract static class Builder<T, B extends Builder<T, B>> {
        public Clock clock;
        public TimeSource timeSource;
        public TimestampFormat format;
    }
}
