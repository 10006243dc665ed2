/*
 * Stores one SearchRepository in a final field, assigned in the constructor.
 */
package app.search.dependencies;

public final class SearchRepositoryProvider {
    public final SearchRepository repository;

    public SearchRepositoryProvider(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }
}
