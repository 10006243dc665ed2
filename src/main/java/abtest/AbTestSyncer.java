/*
 * Holds a single AutoresponseResumeRepository as the public final field store, which is fixed by
 * the constructor.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestSyncer {
    public final AutoresponseResumeRepository store;

    public AbTestSyncer(AutoresponseResumeRepository abTestStore) {
        this.store = abTestStore;
    }
}
