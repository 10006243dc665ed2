package app.holders;

import user.UserRepository;

/**
 * Keeps the repository it was built with.
 */
public final class EmployerHolder {
    public final UserRepository source;

    public EmployerHolder(UserRepository employerSocialSearchLinksDataSource) {
        source = employerSocialSearchLinksDataSource;
    }
}
