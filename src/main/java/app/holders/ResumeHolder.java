package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class ResumeHolder {
    public final UserRepository source;

    public ResumeHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Drops the cached profile after a save that may have gone through only in part, so the next
     * read loads it from the server.
     */
    public void putCvExperience() {
        source.clearCache();
    }
}
