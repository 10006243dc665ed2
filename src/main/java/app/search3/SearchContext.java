/*
 * Holds one UserRepository, fixed at construction.
 */
package app.search3;

import user.UserRepository;

public final class SearchContext {
    public final UserRepository source;

    public SearchContext(final UserRepository source) {
        this.source = source;
    }
}
