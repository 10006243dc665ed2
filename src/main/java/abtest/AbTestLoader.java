package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for loading.
 */
public final class AbTestLoader {
    public final AbTestStore store;

    public AbTestLoader(AbTestStore abTestStore) {
        this.store = abTestStore;
    }
}
