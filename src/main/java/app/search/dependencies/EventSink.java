/*
 * Holds one SearchRepository in a final field set at construction.
 */
package app.search.dependencies;

public final class EventSink {
    public final SearchRepository repository;

    public EventSink(SearchRepository searchRepository) {
        this.repository = searchRepository;
    }
}
