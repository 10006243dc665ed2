/*
 * Holds the user repository given at construction and does nothing else.
 */
package app.holders;

import user.UserRepository;

public final class CatalogHolder {
    public final UserRepository source;

    public CatalogHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
