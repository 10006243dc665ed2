/*
 * Holds an AutoresponseResumeRepository in the public final field store, which is assigned once at
 * construction.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestObserver {
    public final AutoresponseResumeRepository store;

    public AbTestObserver(AutoresponseResumeRepository abTestStore) {
        this.store = abTestStore;
    }
}
