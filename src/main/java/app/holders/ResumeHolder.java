package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class ResumeHolder {
    public final UserRepository source;

    public ResumeHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
