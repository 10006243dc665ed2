/*
 * Holds the user repository given at construction and does nothing else.
 */
package app.holders;

import user.UserRepository;

public final class MapHolder {
    public final UserRepository source;

    public MapHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
