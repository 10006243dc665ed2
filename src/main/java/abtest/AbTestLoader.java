/*
 * Keeps one AutoresponseResumeRepository as the public final field store, which is set only by the
 * constructor.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestLoader {
    public final AutoresponseResumeRepository store;

    public AbTestLoader(AutoresponseResumeRepository abTestStore) {
        this.store = abTestStore;
    }
}
