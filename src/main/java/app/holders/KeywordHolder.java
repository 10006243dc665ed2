/*
 * Holds the user repository given at construction and does nothing else.
 */
package app.holders;

import user.UserRepository;

public final class KeywordHolder {
    public final UserRepository source;

    public KeywordHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
