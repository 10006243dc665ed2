package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class JobHolder {
    public final UserRepository source;

    public JobHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
