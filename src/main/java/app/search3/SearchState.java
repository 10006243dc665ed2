/*
 * Holds one UserRepository as its source, fixed at construction.
 */
package app.search3;

import user.UserRepository;

public final class SearchState {

    public final UserRepository source;

    public SearchState(final UserRepository source) {
        this.source = source;
    }
}
