/*
 * Immutable pair of position and offset ints with value equality, a matching hash and a readable
 * toString.
 */
package app.search;

import text.IntAppender;

public final class PositionOffset {
    public final int offset;
    public final int position;

    public PositionOffset(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionOffset)) {
            return false;
        }
        PositionOffset positionOffset = (PositionOffset) obj;
        return this.position == positionOffset.position && this.offset == positionOffset.offset;
    }

    @Override
    public final int hashCode() {
        // Combines as offset + 31 * position, so equal pairs hash equally; e.g. position 2 and
        // offset 5 give 67.
        return Integer.hashCode(this.offset) + (Integer.hashCode(this.position) * 31);
    }

    @Override
    public final String toString() {
        // The builder carries the position part, while IntAppender receives the offset value and
        // the closing parenthesis.
        return IntAppender.append(new StringBuilder("PositionOffset(position=").append(this.position).append(", offset="), this.offset, ")");
    }
}
