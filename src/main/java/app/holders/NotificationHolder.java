package app.holders;

import user.UserRepository;
import app.validation.age.ProfileLanguage;
import io.reactivex.Completable;

/**
 * Keeps the repository it was built with.
 */
public final class NotificationHolder {
    public final UserRepository source;

    public NotificationHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Changes a foreign language of the profile (chosen by its id), e.g. its level.
     */
    public Completable add(ProfileLanguage language) {
        return source.editForeignLanguage(language);
    }
}
