package app.holders;

import user.UserRepository;
import model.ProfileUpdate;
import io.reactivex.Completable;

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

    /**
     * Saves the given profile fields; a null field is left as it is.
     */
    public Completable add(ProfileUpdate fields) {
        return source.updateUserProfile(fields);
    }
}
