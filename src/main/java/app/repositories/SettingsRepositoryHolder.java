package app.repositories;

import repository.Repository;

/**
 * Stores an implementation of {@link Repository}.
 */
public final class SettingsRepositoryHolder {

    /**
     * Final, so it is set once here and never reassigned.
     */
    public final Repository repository;

    public SettingsRepositoryHolder(Repository repository) {
        this.repository = repository;
    }
}
