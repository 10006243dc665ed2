package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for syncing.
 */
public final class AbTestSyncer {
    public final AbTestStore store;

    public AbTestSyncer(AbTestStore abTestStore) {
        this.store = abTestStore;
    }
}
