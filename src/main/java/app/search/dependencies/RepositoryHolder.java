/*
 * Keeps one SearchRepository in a final field, assigned in the constructor.
 */
package app.search.dependencies;

public final class RepositoryHolder {
    public final SearchRepository repository;

    public RepositoryHolder(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }
}
