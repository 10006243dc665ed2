/*
 * Mutable holder that ties a fixed TextLayoutState to layout coordinates, which stay null until
 * set, and to an int offset that starts at 0.
 */
package textselection;

import textlayout.TextLayoutState;

import uilayout.LayoutCoordinates;

public final class SelectionLayoutState {
    public LayoutCoordinates coordinates = null;
    public int offset = 0;
    public final TextLayoutState textLayoutState;

    public SelectionLayoutState(TextLayoutState textLayoutState) {
        this.textLayoutState = textLayoutState;
    }
}
