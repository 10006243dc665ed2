/*
 * Immutable pair of a data source and a clock; with no equals override, instances compare by
 * identity.
 */
package app.pair.model;

import app.resume.draft.EvleRenDataSource;
import app.time2.Clock;

public final class SearchPair {
    public final EvleRenDataSource first;
    public final Clock second;

    public SearchPair(EvleRenDataSource first, Clock second) {
        this.first = first;
        this.second = second;
    }
}
