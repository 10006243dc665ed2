package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for observing.
 */
public final class AbTestObserver {
    public final AbTestStore store;

    public AbTestObserver(AbTestStore abTestStore) {
        this.store = abTestStore;
    }
}
