package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class QuizHolder {
    public final UserRepository source;

    public QuizHolder(UserRepository userRepository) {
        source = userRepository;
    }
}
