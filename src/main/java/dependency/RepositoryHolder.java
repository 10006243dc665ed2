/*
 * Keeps a single Repository in a public final field assigned by the constructor.
 */
package dependency;

import core.Repository;

/**
 * Обертка для {@link Repository}.
 */
public final class RepositoryHolder {

    public final Repository repository;

    public RepositoryHolder(Repository repository) {
        this.repository = repository;
    }
}
