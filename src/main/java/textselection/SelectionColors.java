/*
 * Immutable pair of selection colors, the handle color and the background color, each packed in a
 * long and compared through ColorValues.isEqual.
 */
package textselection;

import app.dispatch.CompositeHandler;

import colors.ColorValues;

public final class SelectionColors {
    public final long backgroundColor;
    public final long handleColor;

    /**
     * The handle color comes first in the constructor, although the background field is declared
     * first.
     */
    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        if (ColorValues.isEqual(this.handleColor, selectionColors.handleColor) && ColorValues.isEqual(this.backgroundColor, selectionColors.backgroundColor)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is the handle color's Long.hashCode times 31 plus the background color's hash, so
     * the order of the two colors matters.
     */
    public final int hashCode() {
        int colorInit = ColorValues.initMarker;
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        CompositeHandler.appendLong(this.handleColor, ", selectionBackgroundColor=", builder);
        builder.append((Object) ColorValues.format(this.backgroundColor));
        builder.append(')');
        return builder.toString();
    }
}
