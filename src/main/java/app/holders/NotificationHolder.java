package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class NotificationHolder {
    public final UserRepository source;

    public NotificationHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
