/*
 * Wraps the user repository. The delete method hands the given profile language to
 * deleteForeignLanguage and returns its Completable unchanged, adding no logic.
 */
package app.holders;

import user.UserRepository;
import app.validation.age.ProfileLanguage;
import io.reactivex.Completable;

public final class HistoryHolder {
    public final UserRepository source;

    public HistoryHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Deletes a foreign language from the profile.
     */
    public Completable delete(ProfileLanguage language) {
        return source.deleteForeignLanguage(language);
    }
}
