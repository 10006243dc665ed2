/*
 * Immutable pair of a data source, first, and a clock, second, compared by identity.
 */
package app.pair.model;

import app.resume.draft.EvleRenDataSource;
import app.time2.Clock;

public final class ReversedPair {
    public final Clock second;
    public final EvleRenDataSource first;

    public ReversedPair(EvleRenDataSource first, Clock second) {
        this.second = second;
        this.first = first;
    }
}
