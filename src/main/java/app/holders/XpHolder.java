package app.holders;

import user.UserRepository;
import app.deleteuser.AutoresponseResponse;
import io.reactivex.Single;

/**
 * Keeps the repository it was built with.
 */
public final class XpHolder {
    public final UserRepository source;

    public XpHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Loads the profile again from the server, so the saved languages are the server's; the
     * cache keeps the loaded profile.
     */
    public Single<AutoresponseResponse> saveLanguages() {
        return source.refreshUser();
    }
}
