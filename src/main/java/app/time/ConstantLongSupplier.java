package app.time;

import app.clock.TimeSource;

/**
 * Time source that always returns the value given at construction.
 */
public final class ConstantLongSupplier implements TimeSource {
    public final long value;

    public ConstantLongSupplier(long j) {
        this.value = j;
    }

    @Override // app.clock.TimeSource
    public final long getAsLong() {
        return this.value;
    }
}
