/*
 * LongSupplier that returns the one value given at construction on every getAsLong call, without
 * recomputing it.
 */
package app.time;

import java.util.function.LongSupplier;

public final class ConstantLongSupplier implements LongSupplier {
    public final long value;

    public ConstantLongSupplier(long j) {
        this.value = j;
    }

    @Override // LongSupplier
    public final long getAsLong() {
        return this.value;
    }
}
