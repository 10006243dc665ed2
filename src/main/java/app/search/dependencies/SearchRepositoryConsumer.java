/*
 * Wraps one SearchRepository in a final field, set once at construction.
 */
package app.search.dependencies;

public final class SearchRepositoryConsumer {
    public final SearchRepository repository;

    public SearchRepositoryConsumer(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }
}
