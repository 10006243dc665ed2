/*
 * Holds the user repository given at construction and does nothing else.
 */
package app.holders;

import user.UserRepository;

public final class UserHolder {
    public final UserRepository source;

    public UserHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
