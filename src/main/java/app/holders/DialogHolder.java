package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class DialogHolder {
    public final UserRepository source;

    public DialogHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
