package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for resetting.
 */
public final class AbTestResetter {
    public final AbTestStore store;

    public AbTestResetter(AbTestStore abTestStore) {
        this.store = abTestStore;
    }
}
