package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class HistoryHolder {
    public final UserRepository source;

    public HistoryHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
