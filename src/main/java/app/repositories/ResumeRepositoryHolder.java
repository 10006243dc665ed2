package app.repositories;

import repository.Repository;

/**
 * Stores an implementation of {@link Repository}.
 */
public final class ResumeRepositoryHolder {

    /**
     * Final, so it is set once here and never reassigned.
     */
    public final Repository repository;

    public ResumeRepositoryHolder(Repository repository) {
        this.repository = repository;
    }
}
