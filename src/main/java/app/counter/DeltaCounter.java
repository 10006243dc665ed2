/*
 * Holds one mutable int count, starting at zero or at a given value. Equality, hashing and the
 * string form all derive from that count.
 */
package app.counter;

public final class DeltaCounter {

    public int count = 0;

    public DeltaCounter() {
        this(0);
    }

    // The argument is stored as the starting count.
    public DeltaCounter(final int count) {
        this.count = count;
    }

    /**
     * Two counters are equal only when their counts match, for example count 3 and count 3. A
     * subclass can never match, because the class is final.
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) object;
        return count == counter.count;
    }

    @Override
    public final int hashCode() {
        // The count is public and writable, so the hash follows its current value and changes
        // whenever count is reassigned.
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + count + ')';
    }
}
