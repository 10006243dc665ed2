/*
 * Holds one AsyncTextSource in a public final field, set once at construction.
 */
package app.ui.wrappers;

import app.text2.AsyncTextSource;

public final class ModelHolder {
    public final AsyncTextSource model;

    public ModelHolder(AsyncTextSource asyncTextSource) {
        this.model = asyncTextSource;
    }
}
