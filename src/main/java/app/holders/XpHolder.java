package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class XpHolder {
    public final UserRepository source;

    public XpHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
