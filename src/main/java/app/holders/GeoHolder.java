/*
 * Holds the user repository given at construction and does nothing else.
 */
package app.holders;

import user.UserRepository;

public final class GeoHolder {
    public final UserRepository source;

    public GeoHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
