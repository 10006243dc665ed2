package app.holders;

import user.UserRepository;
import app.validation.age.ProfileLanguage;
import io.reactivex.Completable;

/**
 * Keeps the repository it was built with.
 */
public final class DialogHolder {
    public final UserRepository source;

    public DialogHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Adds a foreign language with its level to the profile.
     */
    public Completable add(ProfileLanguage language) {
        return source.createForeignLanguage(language);
    }
}
