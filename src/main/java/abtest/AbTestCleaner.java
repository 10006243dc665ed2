package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for cleaning.
 */
public final class AbTestCleaner {
    public final AbTestStore store;

    public AbTestCleaner(AbTestStore abTestStore) {
        this.store = abTestStore;
    }
}
