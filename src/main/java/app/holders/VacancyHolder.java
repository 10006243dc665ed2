package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class VacancyHolder {
    public final UserRepository source;

    public VacancyHolder(UserRepository userRepository) {
        source = userRepository;
    }

    public UserRepository getRepository() {
        return source;
    }
}
