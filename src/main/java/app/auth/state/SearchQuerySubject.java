/*
 * Backs a search query source with one publish subject; clear emits an empty string instead of
 * completing, and subscribers that attach later see no earlier queries.
 */
package app.auth.state;

import app.auth.events.SearchQuerySource;

import io.reactivex.subjects.PublishSubject;

public final class SearchQuerySubject implements SearchQuerySource {
    public final PublishSubject<String> subject = PublishSubject.create();

    @Override
    public final PublishSubject<String> queries() {
        return this.subject;
    }

    @Override
    public final void clear() {
        this.subject.onNext("");
    }
}
