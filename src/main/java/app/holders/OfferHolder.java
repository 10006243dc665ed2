package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class OfferHolder {
    public final UserRepository source;

    public OfferHolder(UserRepository userRepository) {
        source = userRepository;
    }

    public UserRepository getRepository() {
        return source;
    }
}
