package app.holders;

import user.UserRepository;
import app.deleteuser.AutoresponseResponse;
import io.reactivex.Single;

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

    /**
     * The signed-in user's profile (the cached one, else loaded from the server).
     */
    public Single<AutoresponseResponse> getVacancyProfile() {
        return source.getUser();
    }
}
