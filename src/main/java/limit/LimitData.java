/*
 * Immutable wrapper around one int limit, with equality, hashing and text based on its value.
 */
package limit;

import text.IntAppender;

public final class LimitData {
    public final int limit;

    public LimitData(int limit) {
        this.limit = limit;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitData)) {
            return false;
        }
        return this.limit == ((LimitData) obj).limit;
    }

    /**
     * Integer.hashCode returns the int itself, so a limit of 20 hashes to 20 and equal limits hash
     * alike.
     */
    @Override 
    public final int hashCode() {
        return Integer.hashCode(this.limit);
    }

    @Override // java.lang.Object
    public final String toString() {
        return IntAppender.append(new StringBuilder("LimitData(limit="), this.limit, ")");
    }
}
